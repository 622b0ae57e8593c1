package unnamed;

import android.view.View;

import ir.zennetro.mybook.taghchecore.data.netobject.CommentWrapper;
import ir.zennetro.mybook.viewholder.CommentViewHolder;

/**
 * Tap on the like area of a comment row in book details: toggles the like.
 */
public class CommentOptionsClickListener implements View.OnClickListener {
    public final BookDetailsAdapter adapter;
    public final CommentWrapper comment;
    public final CommentViewHolder holder;

    public CommentOptionsClickListener(BookDetailsAdapter adapter, CommentWrapper comment, CommentViewHolder holder) {
        this.adapter = adapter;
        this.comment = comment;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // A plain tap may unlike, unlike the double tap.
        BookDetailsAdapter.accessToggleCommentLike(adapter, comment, holder, false);
    }
}
