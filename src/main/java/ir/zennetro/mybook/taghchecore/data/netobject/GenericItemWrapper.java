package ir.zennetro.mybook.taghchecore.data.netobject;

import java.io.Serializable;

/**
 * A non-book item of a book list (BooksListResponse.genericItems); the list only carries it in
 * BookCoverInfo, no field of it is read in the app.
 */
public class GenericItemWrapper implements Serializable {
    public static final long serialVersionUID = 1L;
}
