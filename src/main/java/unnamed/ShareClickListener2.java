/*
 * Click handler that opens the quote's options menu anchored to the clicked view. It passes remove
 * and update runnables built around this listener.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.QuoteCommentsListFragment;

public class ShareClickListener2 implements View.OnClickListener {
    public final QuoteCommentsListFragment fragment;

    public ShareClickListener2(QuoteCommentsListFragment quoteCommentsListFragment) {
        this.fragment = quoteCommentsListFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.quoteViewHolder.showOptionsMenu(fragment.activity, fragment.quote,
                v, new QuoteRemoveRunnable(this), new QuoteUpdateRunnable(this));
    }
}
