/*
 * Serializable holder for the session and a single book id.
 */
package ir.zennetro.mybook.taghchecore.data.request;

import android.content.Context;

import java.io.Serializable;

public class PullReadingEventRequest extends GenericRequest implements Serializable {
    public int bookId;
    public PullReadingEventRequest(Context context, int bookId){
        super(context);
        this.bookId = bookId;
    }
}
