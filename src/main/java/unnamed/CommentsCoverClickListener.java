/*
 * Click handler that builds a minimal BookWrapper from the book fields a comment carries and has
 * the MainActivity open that book's details, with the row's cover view as the starting view.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.fragments.CommentsListFragment;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.CommentWrapper;

/**
 * Tapping the book cover of a comment row opens that book's details, growing from the cover.
 */
public class CommentsCoverClickListener implements View.OnClickListener {
    public final CommentsListFragment fragment;
    public final CommentWrapper comment;
    public final CommentsListFragment.ViewHolder holder;

    public CommentsCoverClickListener(CommentsListFragment fragment, CommentWrapper comment, CommentsListFragment.ViewHolder holder) {
        this.fragment = fragment;
        this.comment = comment;
        this.holder = holder;
    }

    /**
     * The fragment must be attached to a MainActivity when tapped, because its activity is cast
     * without a check.
     */
    @Override
    public void onClick(View v) {
        // Only id, title and cover uri are set, the book fields the comment itself carries.
        BookWrapper book = new BookWrapper();
        book.id = comment.bookId;
        book.title = comment.bookName;
        book.coverUri = comment.bookCoverUri;
        ((MainActivity) fragment.getActivity()).openBookDetailsWithView(book, holder.cover, "comment");
    }
}
