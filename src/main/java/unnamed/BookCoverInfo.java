package unnamed;

import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.BooksBoxesWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.GenericItemWrapper;

/**
 * One entry of a books list: a book, a generic item, a box (shown by its own type), a box's title
 * header (type 7), or, with editing set, the footer row under a box (type 8). All start empty.
 */
public class BookCoverInfo
{
	public BookWrapper book = null;
	public GenericItemWrapper infoItem = null;
	public BooksBoxesWrapper box = null;
	public BooksBoxesWrapper headerBox = null;
	public boolean editing = false;
}
