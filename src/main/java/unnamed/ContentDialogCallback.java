/*
 * Selection handler for the EPUB contents dialog. The chosen item must be a TocItem and is passed
 * to the dialog's listener when one is set. The dialog closes either way.
 */
package unnamed;

import ir.zennetro.mybook.reader.epub.ui.EpubContentDialogFragment;

public class ContentDialogCallback implements HighlightList {
    public final EpubContentDialogFragment fragment;

    public ContentDialogCallback(EpubContentDialogFragment contentDialogFragment) {
        this.fragment = contentDialogFragment;
    }

    @Override
    public void onItemSelected(Object obj) {
        TocItem tocItem = (TocItem) obj;
        if (EpubContentDialogFragment.getListener(this.fragment) != null) {
            EpubContentDialogFragment.getListener(this.fragment).onBookDataChanged(tocItem);
        }
        this.fragment.close();
    }
}
