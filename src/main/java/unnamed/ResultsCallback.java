package unnamed;

import ir.zennetro.mybook.reader.epub.ui.EpubSearchViewDialogFragment;

/**
 * A search hit picked in the in-book search dialog: the dialog's listener is told, if one is set,
 * and the dialog closes.
 */
public class ResultsCallback implements HighlightList<EpubController.SearchHit> {
    public final EpubSearchViewDialogFragment fragment;

    public ResultsCallback(EpubSearchViewDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(EpubController.SearchHit hit) {
        if (fragment.listener != null) {
            fragment.listener.onResultPicked(hit);
        }
        fragment.closeEveryThings();
    }
}
