package ir.zennetro.mybook.taghchecore.data.netobject;

import java.io.Serializable;

/**
 * A non-book item of a book list (BooksListResponse.genericItems), shown as a type-10 row with two
 * titles and two subtitles (BooksBoxAdapter); any of them may be missing.
 */
public class GenericItemWrapper implements Serializable {
    public static final long serialVersionUID = 1L;

    public String rightTitle;
    public String rightSubtitle;
    public String leftTitle;
    public String leftSubtitle;
}
