/*
 * Holds a list of books together with generic items, spinner items and the selected spinner
 * position.
 */
package ir.zennetro.mybook.taghchecore.data.response;

import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.GenericItemWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.SpinnerItemWrapper;

import java.util.ArrayList;

public class BooksListResponse {
    public ArrayList<BookWrapper> booksList;

    //داده های مربوط به اسپینر
    public ArrayList<GenericItemWrapper> genericItems;
    public ArrayList<SpinnerItemWrapper> spinnerItems;
    /**
     * Primitive int, so it reads 0 when never assigned, which selects the first position.
     */
    public int currentSpinnerPosition;
}
