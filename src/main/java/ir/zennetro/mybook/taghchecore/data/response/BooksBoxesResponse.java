/*
 * Holds a page of book boxes, an end-of-data flag and a nested BooksListResponse.
 */
package ir.zennetro.mybook.taghchecore.data.response;

import ir.zennetro.mybook.taghchecore.data.netobject.BooksBoxesWrapper;

import java.util.ArrayList;

public class BooksBoxesResponse {
    public ArrayList<BooksBoxesWrapper> booksBoxes;
    /**
     * Primitive boolean, so it reads false when never assigned.
     */
    public boolean noMoreData;

    public BooksListResponse booksList;
}
