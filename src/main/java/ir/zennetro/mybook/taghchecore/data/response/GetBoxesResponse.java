/*
 * Holds a page of book boxes with an end-of-data flag, filter columns and the current column.
 */
package ir.zennetro.mybook.taghchecore.data.response;

import ir.zennetro.mybook.taghchecore.data.netobject.BooksBoxesWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.FilterItemWrapper;

import java.util.ArrayList;

public class GetBoxesResponse {
    public ArrayList<BooksBoxesWrapper> booksBoxes;
    public boolean noMoreData;

    public ArrayList<FilterItemWrapper> columns;
    /**
     * Primitive int, so it reads 0 when never assigned.
     */
    public int currentColumn;
}
