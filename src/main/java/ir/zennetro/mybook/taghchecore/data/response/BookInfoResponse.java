/*
 * Groups one book, its comment array and a list of related-book boxes in a holder with fields
 * only.
 */
package ir.zennetro.mybook.taghchecore.data.response;

import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.BooksBoxesWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.CommentWrapper;

import java.util.ArrayList;

public class BookInfoResponse {
    public BookWrapper book;
    public CommentWrapper[] comments;
    /**
     * Related books arrive grouped as boxes, not as single BookWrapper entries.
     */
    public ArrayList<BooksBoxesWrapper> relatedBooks;
}
