package unnamed;

import ir.zennetro.mybook.fragments.CommentsListFragment;

/**
 * Runs after the row is laid out: the number of lines that fit in the content's height becomes the
 * collapsed line limit.
 */
public class ViewHolderSetupRunnable implements Runnable {
    public final CommentsListFragment.ViewHolder holder;

    public ViewHolderSetupRunnable(CommentsListFragment.ViewHolder holder, CommentsListFragment fragment) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Integer division rounds down; the height is kept as the minimum so the row never shrinks.
        holder.collapsedLines = holder.content.getHeight() / holder.content.getLineHeight();
        holder.content.setMinimumHeight(holder.content.getHeight());
        holder.content.setMaxLines(holder.collapsedLines);
    }
}
