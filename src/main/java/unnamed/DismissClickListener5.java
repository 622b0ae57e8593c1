package unnamed;

import android.view.View;

/**
 * Try-again button of the quote list's error view: loads the list again.
 */
public class DismissClickListener5 implements View.OnClickListener {
    public final QuoteListFragment fragment;

    public DismissClickListener5(QuoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.reload();
    }
}
