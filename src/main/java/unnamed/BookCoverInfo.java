package unnamed;

import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.BooksBoxesWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.GenericItemWrapper;

/**
 * Plain holder: all references start null and editing starts false until a caller fills them.
 */
public class BookCoverInfo
{
	public BookWrapper book = null;
	public GenericItemWrapper genericItem = null;
	public BooksBoxesWrapper booksBoxes = null;
	public BooksBoxesWrapper selectedBoxes = null;
	public boolean editing = false;
}
