/*
 * A Runnable that rebinds the held comment view holder through BaseFragment.bindCommentView. It
 * uses the owner's comment adapter, fetched when run, and passes true.
 */
package unnamed;

import ir.zennetro.mybook.viewholder.CommentViewHolder;

public class CommentBindRunnable implements Runnable {
    public final BaseFragment owner;
    public final CommentViewHolder holder;

    public CommentBindRunnable(BaseFragment owner, CommentViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void run() {
        BaseFragment fragment = this.owner;
        BaseFragment.bindCommentView(fragment, BaseFragment.getCommentAdapter(fragment), this.holder, true);
    }
}
