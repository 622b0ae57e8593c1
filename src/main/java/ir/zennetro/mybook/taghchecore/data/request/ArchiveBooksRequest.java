/*
 * Carries the session plus the ids of books to archive, taking either one id or an array that it
 * copies.
 */
package ir.zennetro.mybook.taghchecore.data.request;

import android.content.Context;

public class ArchiveBooksRequest extends GenericRequest {
    public int[]       bookIds;

    public ArchiveBooksRequest(Context context, int bookId){
        super(context);
        bookIds = new int[1];
        bookIds[0] = bookId;
    }

    public ArchiveBooksRequest(Context context, int [] ids){
        super(context);
        bookIds = ids.clone();
    }
}
