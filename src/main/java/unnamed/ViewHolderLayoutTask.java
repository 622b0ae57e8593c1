/*
 * After layout, counts the lines that fit in a comment's text view, using its height divided by
 * line height and rounded down. The view then keeps its current height as a minimum and shows at
 * most that many lines.
 */
package unnamed;

import android.widget.TextView;

import ir.zennetro.mybook.fragments.CommentsListFragment;

public class ViewHolderLayoutTask implements Runnable {
    public final CommentsListFragment.ViewHolder viewHolder;

    public ViewHolderLayoutTask(CommentsListFragment.ViewHolder viewHolder, CommentsListFragment fragment) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void run() {
        // E.g. a height of 130 px with 40 px lines gives 3 lines.
        this.viewHolder.collapsedLines = this.viewHolder.content.getHeight() / this.viewHolder.content.getLineHeight();
        TextView content = this.viewHolder.content;
        content.setMinimumHeight(content.getHeight());
        this.viewHolder.content.setMaxLines(this.viewHolder.collapsedLines);
    }
}
