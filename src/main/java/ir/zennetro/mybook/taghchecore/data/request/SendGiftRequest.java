/*
 * Serializable request with the session and a book id; foreign is set from AppUtils.isRestricted
 * when the object is built.
 */
package ir.zennetro.mybook.taghchecore.data.request;

import android.content.Context;

import java.io.Serializable;

import unnamed.AppUtils;

public class SendGiftRequest extends GenericRequest implements Serializable {

    public int bookId;
    public boolean foreign;

    public SendGiftRequest(Context ctx, int bookId) {
        super(ctx);
        this.bookId = bookId;
        this.foreign = AppUtils.isRestricted();
    }
}
