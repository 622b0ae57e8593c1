package unnamed;

import ir.zennetro.mybook.taghchecore.data.netobject.CommentWrapper;
import ir.zennetro.mybook.viewholder.CommentViewHolder;

/**
 * Double-tap action of a comment row in book details: likes the comment, never unlikes it.
 */
public class CommentActionCallback2 implements Runnable {
    public final BookDetailsAdapter adapter;
    public final CommentWrapper comment;
    public final CommentViewHolder holder;

    public CommentActionCallback2(BookDetailsAdapter adapter, CommentWrapper comment, CommentViewHolder holder) {
        this.adapter = adapter;
        this.comment = comment;
        this.holder = holder;
    }

    @Override
    public void run() {
        BookDetailsAdapter.accessToggleCommentLike(adapter, comment, holder, true);
    }
}
