/*
 * Opens the comment it was built with through the activity exposed by the book details adapter, so
 * each item carries its own listener.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.taghchecore.data.netobject.CommentWrapper;

public class CommentClickListener3 implements View.OnClickListener {
    public final BookDetailsAdapter adapter;
    public final CommentWrapper comment;

    public CommentClickListener3(BookDetailsAdapter adapter, CommentWrapper comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        BookDetailsAdapter.getActivity(adapter).openComment(comment);
    }
}
