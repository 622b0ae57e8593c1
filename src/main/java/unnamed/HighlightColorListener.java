/*
 * Applies a highlight color chosen for the current text selection in the EPUB reader.
 * setHighlightColor first refuses with a toast and returns false when the book is a sample, when
 * the account is incomplete, or when the account has no BookManager entry for the book and does
 * not own it. Otherwise it either creates and stores a new highlight or recolors the one already
 * selected. It then refreshes the selection, the note popup, the settings and the highlight
 * navigation, and returns true.
 */
package unnamed;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;
import ir.zennetro.mybook.taghchecore.data.BookHighlight;

import java.util.Date;

public class HighlightColorListener implements EpubHighlightTarget {
	public final EpubReaderActivity activity;

	public HighlightColorListener(EpubReaderActivity activity) {
        this.activity = activity;
    }

    /**
     * colorIndex indexes the reader theme's highlight color array further down, so it must be a
     * valid index into that array.
     */
    public boolean setHighlightColor(int colorIndex) {
		if (EpubReaderActivity.getBookFile(activity).getBook().isSample()) {
			StringUtils.showToast(activity, 2131755445, activity,
					0);
			return false;
		}

		if (!AppUtils.isAccountComplete(activity)) {
			StringUtils.showToast(activity, 2131755345, activity,
					0);
			return false;
		}

		// This is reached only with a complete account. Access is granted if BookManager lists the
		// book for this account id or if the book reports being owned by it.
		if (AppUtils.isAccountComplete(activity) &&
				!BookManager.getInstance(activity).hasBook(EpubReaderActivity.getBookId(activity),
						PreferenceStore2.getInstance(activity).getAccount().id) &&
				!EpubReaderActivity.getBookFile(activity).getBook().isOwnedBy(PreferenceStore2.getInstance(activity).getAccount().id)) {
			StringUtils.showToast(activity, 2131755444, activity,
					1);

			return false;
		}

		// With no highlight selected, a new one is built from the current chapter index and the
		// selection's start and end positions. It is given the color and the current time, saved
		// through BookManager and reported as an event carrying the book title.
		if (EpubReaderActivity.getSelectedHighlight(activity) == null) {
			TextPosition selectionStart = EpubReaderActivity.getHighlightSelection(activity).getStartPosition();
			TextPosition selectionEnd = EpubReaderActivity.getHighlightSelection(activity).getEndPosition();
			EpubReaderActivity.setSelectedHighlight(activity, new BookHighlight(EpubReaderActivity.getPageNavigator(activity).currentLocation.chapterIndex, selectionStart.timestamp, selectionStart.minor, selectionEnd.timestamp, selectionEnd.minor));

			EpubReaderActivity.getSelectedHighlight(activity).colorIndex = colorIndex;
			EpubReaderActivity.getSelectedHighlight(activity).creationDate = new Date();
			BookManager.getInstance(activity).addHighlight(EpubReaderActivity.getBookId(activity), EpubReaderActivity.getSelectedHighlight(activity));
			DialogHelper.getInstance(activity).sendEvent(activity.getResources()
					.getString(2131755255), activity.getResources()
					.getString(2131755342),
					EpubReaderActivity.getBookFile(activity).getBook().title);
		} else {
			// Choosing the highlight's current color again returns true at once and skips the
			// refresh below.
			if (EpubReaderActivity.getSelectedHighlight(activity).colorIndex == colorIndex) {
				return true;
			} else {
				EpubReaderActivity.getSelectedHighlight(activity).colorIndex = colorIndex;
				BookManager.getInstance(activity).updateHighlight(EpubReaderActivity.getSelectedHighlight(activity));
				DialogHelper.getInstance(activity).sendEvent(activity.getResources()
						.getString(2131755255), activity.getResources()
						.getString(2131755343),
						String.valueOf(colorIndex));
			}

		}

		// Both paths end here: the cursor takes the new color, the note popup is shown, the index
		// is stored in the settings, the popup stops counting as new, and the selection is tied to
		// the highlight id before its span is reapplied.
		EpubReaderActivity.getHighlightSelection(activity).setCursorMode(EpubReaderActivity.getReaderTheme(activity).getHighlightColors()[colorIndex], false);
		EpubReaderActivity.showHighlightNote(activity, EpubReaderActivity.getPageNavigator(activity).currentPage.getEpubReaderView(), EpubReaderActivity.getHighlightSelection(activity), EpubReaderActivity.getSelectedHighlight(activity));
		EpubReaderActivity.getSettings(activity).highlightColorIndex = colorIndex;
		EpubReaderActivity.getHighlightPopup(activity).isNew = false;
		EpubReaderActivity.getHighlightSelection(activity).setHighlightId(EpubReaderActivity.getSelectedHighlight(activity).id);
		EpubDataSource.applySelectionSpan(EpubReaderActivity.getHighlightSelection(activity), EpubReaderActivity.getHighlightSelection(activity).selectionStart, EpubReaderActivity.getHighlightSelection(activity).selectionEnd);
		EpubReaderActivity.updateHighlightNavigation(activity);
		return true;
	}
}
