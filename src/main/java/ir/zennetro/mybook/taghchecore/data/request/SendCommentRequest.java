/*
 * One constructor fills bookId and rate, the other parentId; whatever a constructor skips stays 0,
 * so only one id is set per request.
 */
package ir.zennetro.mybook.taghchecore.data.request;

import android.content.Context;

public class SendCommentRequest extends GenericRequest {
    public int   bookId;
    public float rate;
    public int   parentId;
    public String comment;

    public SendCommentRequest(Context ctx, int bookId, String comment, float rate) {
        super(ctx);
        this.bookId = bookId;
        this.comment = comment;
        this.rate = rate;
    }

    public SendCommentRequest(Context ctx, String comment, int parentId) {
        super(ctx);
        this.parentId = parentId;
        this.comment = comment;
    }
}
