/*
 * Sets a comment's collapsed height from its current layout. The number of whole lines that fit
 * the height becomes the max line count, and the height becomes the minimum height.
 */
package unnamed;

import ir.zennetro.mybook.fragments.FilteredCommentsListFragment;

public class CommentLineLimiter implements Runnable {
    public final FilteredCommentsListFragment.ViewHolder root;

    public CommentLineLimiter(FilteredCommentsListFragment.ViewHolder root, FilteredCommentsListFragment fragment) {
        this.root = root;
    }


    @Override
    public void run() {
        // Integer division: height 200 with line height 48 gives 4 lines. A view that is not yet
        // laid out has height 0, which gives 0 lines.
        root.collapsedMaxLines = root.content.getHeight() / root.content.getLineHeight();
        root.content.setMinimumHeight(root.content.getHeight());
        root.content.setMaxLines(root.collapsedMaxLines);
    }
}
