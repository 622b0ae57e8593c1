/*
 * Callback contract: onBooks receives a BooksBoxesWrapper result, and onError receives an error
 * message.
 */
package unnamed;

import ir.zennetro.mybook.taghchecore.data.netobject.BooksBoxesWrapper;

public abstract class BooksBoxesListener {
    public abstract void onBooks(BooksBoxesWrapper booksBoxesWrapper);

    public abstract void onError(String errorMessage);
}
