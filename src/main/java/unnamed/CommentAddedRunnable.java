package unnamed;

import ir.zennetro.mybook.fragments.QuoteCommentsListFragment;

/**
 * After the user's new comment was appended to the list, scrolls down so it is in view.
 */
public class CommentAddedRunnable implements Runnable {
    public final QuoteCommentsListFragment.CommentsAdapter adapter;

    public CommentAddedRunnable(QuoteCommentsListFragment.CommentsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        QuoteCommentsListFragment fragment = adapter.getFragment();
        if (fragment.listView != null)
            fragment.listView.smoothScrollToPosition(fragment.listView.getCount() - 1);
    }
}
