/*
 * Handles a pick in the EPUB content dialog's highlight list. The item is passed as a
 * BookHighlight to the dialog's listener if one is set, and the dialog closes either way.
 */
package unnamed;

import ir.zennetro.mybook.reader.epub.ui.EpubContentDialogFragment;
import ir.zennetro.mybook.taghchecore.data.BookHighlight;

public class HighlightSelectListener implements HighlightList {
        public final EpubContentDialogFragment fragment;

        public HighlightSelectListener(EpubContentDialogFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemSelected(Object highlight) {
            // Items must be BookHighlight instances, or the cast throws ClassCastException.
            BookHighlight selectedHighlight = (BookHighlight) highlight;
            if (EpubContentDialogFragment.getListener(fragment) != null) {
                EpubContentDialogFragment.getListener(fragment).onHighlightSelected(selectedHighlight);
            }
            this.fragment.close();
        }
    }
