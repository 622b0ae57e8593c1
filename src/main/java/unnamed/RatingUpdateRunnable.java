/*
 * Deferred UI step that sets a comment row's rating bar to the comment's rate when run, using the
 * holder and comment captured at construction.
 */
package unnamed;

import ir.zennetro.mybook.taghchecore.data.netobject.CommentWrapper;
import ir.zennetro.mybook.viewholder.CommentViewHolder;

public class RatingUpdateRunnable implements Runnable {
    public final CommentViewHolder holder;
    public final CommentWrapper wrapper;

    public RatingUpdateRunnable(CommentViewHolder holder, CommentWrapper comment) {
        this.holder = holder;
        this.wrapper = comment;
    }

    @Override
    public void run() {
        this.holder.ratingBar.setRating(this.wrapper.rate);
    }
}
