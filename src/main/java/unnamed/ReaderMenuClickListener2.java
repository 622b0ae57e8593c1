/*
 * Handles a tap on the EPUB reader's highlight popup: it refuses with a message when the book is
 * restricted, when the isAvailable check fails, or when the current account neither holds nor owns
 * the book, and otherwise closes the popup and opens the note panel for the selected highlight.
 * All reader state comes from the activity of the popup's listener.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public class ReaderMenuClickListener2 implements View.OnClickListener {

    public final HighlightPopup owner;

    public ReaderMenuClickListener2(HighlightPopup host) {
        owner = host;
    }

    @Override
    public void onClick(View view) {
        // The popup's listener must be a HighlightColorListener, otherwise this cast throws.
        HighlightColorListener listener = (HighlightColorListener) owner.listener;
        if (EpubReaderActivity.getBookFile(listener.activity).getBook().isRestricted()) {
            EpubReaderActivity activity = listener.activity;
            StringUtils.showMessage(activity, 2131755445, activity, 0);
        } else if (!AppUtils.isAvailable(listener.activity)) {
            EpubReaderActivity activity = listener.activity;
            StringUtils.showMessage(activity, 2131755345, activity, 0);
        } else if (AppUtils.isAvailable(listener.activity) && !BookManager.getInstance(listener.activity).findAccount(EpubReaderActivity.getBookId(listener.activity), PreferenceStore2.getInstance(listener.activity).getAccount().id) && !EpubReaderActivity.getBookFile(listener.activity).getBook().isOwnedBy(PreferenceStore2.getInstance(listener.activity).getAccount().id)) {
            EpubReaderActivity activity = listener.activity;
            StringUtils.showMessage(activity, 2131755444, activity, 1);
        } else {
            // Popup and text selection are cleared before the note panel opens.
            EpubReaderActivity.getHighlightPopup(listener.activity).hide();
            EpubReaderActivity.getHighlightSelection(listener.activity).clearSelection();
            int[] selectedColors = new int[3];
            System.arraycopy(EpubReaderActivity.getReaderTheme(listener.activity).getHighlightColors(), 0, selectedColors, 0, selectedColors.length);
            EpubReaderActivity activity = listener.activity;
            // -1 is passed when no highlight is selected.
            int i = EpubReaderActivity.getSelectedHighlight(activity) == null ? -1 : EpubReaderActivity.getSelectedHighlight(listener.activity).id;
            EpubReaderActivity.focusHighlight(activity, i);
            activity = listener.activity;
            EpubReaderActivity.showNotePanel(activity, EpubReaderActivity.getSelectedHighlight(activity), true);
            DialogHelper.getInstance(listener.activity).sendEvent(listener.activity.getResources().getString(2131755255), listener.activity.getResources().getString(2131755455), EpubReaderActivity.getBookFile(listener.activity).getBook().title);
        }
    }
}
