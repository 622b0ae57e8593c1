package unnamed;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;
import ir.zennetro.mybook.taghchecore.data.BookHighlight;

import java.util.Date;

/**
 * Applies a highlight colour to the current selection. Sample books, incomplete accounts and books
 * the user does not own are rejected with a toast and false.
 */
public class HighlightColorListener implements EpubHighlightTarget {
	public final EpubReaderActivity activity;

	public HighlightColorListener(EpubReaderActivity activity) {
        this.activity = activity;
    }

    public boolean setHighlightColor(int colorIndex) {
		if (EpubReaderActivity.getReader(activity).getBook().isSample()) {
			StringUtils.showToast(activity, 2131755445, activity,
					0);
			return false;
		}

		if (!AppUtils.isAccountComplete(activity)) {
			StringUtils.showToast(activity, 2131755345, activity,
					0);
			return false;
		}

		if (AppUtils.isAccountComplete(activity) &&
				!BookManager.getInstance(activity).hasBook(EpubReaderActivity.getBookId(activity),
						PreferenceStore2.getInstance(activity).getAccount().id) &&
				!EpubReaderActivity.getReader(activity).getBook().isOwnedBy(PreferenceStore2.getInstance(activity).getAccount().id)) {
			StringUtils.showToast(activity, 2131755444, activity,
					1);

			return false;
		}

		// With no current highlight, a new one is built from the selection and saved; otherwise
		// only a colour change is stored.
		if (EpubReaderActivity.getCurrentHighlight(activity) == null) {
			TextPosition selectionStart = EpubReaderActivity.getSelection(activity).getStart();
			TextPosition selectionEnd = EpubReaderActivity.getSelection(activity).getEnd();
			EpubReaderActivity.setCurrentHighlight(activity, new BookHighlight(EpubReaderActivity.getLayout(activity).pageInfo.chapter, selectionStart.timestamp, selectionStart.minor, selectionEnd.timestamp, selectionEnd.minor));

			EpubReaderActivity.getCurrentHighlight(activity).colorIndex = colorIndex;
			EpubReaderActivity.getCurrentHighlight(activity).creationDate = new Date();
			BookManager.getInstance(activity).addHighlight(EpubReaderActivity.getBookId(activity), EpubReaderActivity.getCurrentHighlight(activity));
			DialogHelper.getInstance(activity).sendEvent(activity.getResources()
					.getString(2131755255), activity.getResources()
					.getString(2131755342),
					EpubReaderActivity.getReader(activity).getBook().title);
		} else {
			// Choosing the same colour returns true without redrawing or logging an event.
			if (EpubReaderActivity.getCurrentHighlight(activity).colorIndex == colorIndex) {
				return true;
			} else {
				EpubReaderActivity.getCurrentHighlight(activity).colorIndex = colorIndex;
				BookManager.getInstance(activity).updateHighlight(EpubReaderActivity.getCurrentHighlight(activity));
				DialogHelper.getInstance(activity).sendEvent(activity.getResources()
						.getString(2131755255), activity.getResources()
						.getString(2131755343),
						String.valueOf(colorIndex));
			}

		}

		// colorIndex must be a valid index into the palette, or this throws.
		EpubReaderActivity.getSelection(activity).setColor(EpubReaderActivity.getHighlightPalette(activity).getColors()[colorIndex], false);
		EpubReaderActivity.drawHighlight(activity, EpubReaderActivity.getLayout(activity).readerHolder.getEpubReaderView(), EpubReaderActivity.getSelection(activity), EpubReaderActivity.getCurrentHighlight(activity));
		// The chosen colour becomes the default for the next highlights.
		EpubReaderActivity.getReadingSettings(activity).highlightColor = colorIndex;
		EpubReaderActivity.getSelectionToolbar(activity).showing = false;
		EpubReaderActivity.getSelection(activity).setHighlightId(EpubReaderActivity.getCurrentHighlight(activity).id);
		EpubReaderActivity.getSelection(activity).applyChanges();
		EpubReaderActivity.onHighlightSaved(activity);
		return true;
	}
}
