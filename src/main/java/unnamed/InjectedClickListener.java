package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.QuoteCommentsListFragment;

/**
 * The back arrow of the quote comments page: leaves the page as the back key does.
 */
public class InjectedClickListener implements View.OnClickListener {
    public final QuoteCommentsListFragment fragment;

    public InjectedClickListener(QuoteCommentsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.activity.onBackPressed();
    }
}
