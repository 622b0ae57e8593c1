/*
 * Holds the session, a quote id kept as a string unlike the int in LikeQuoteRequest, and the
 * comment text.
 */
package ir.zennetro.mybook.taghchecore.data.request;

import android.content.Context;

public class SendQuoteCommentRequest extends GenericRequest {

    public String quoteId;
    public String comment;

    public SendQuoteCommentRequest(Context ctx, String quoteId, String comment) {
        super(ctx);
        this.quoteId = quoteId;
        this.comment = comment;
    }
}
