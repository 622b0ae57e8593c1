/*
 * Carries the session from the preference store and one quote id.
 */
package ir.zennetro.mybook.taghchecore.data.request;

import android.content.Context;

public class LikeQuoteRequest extends GenericRequest {
    public int quoteId;

    public LikeQuoteRequest(Context ctx, int quoteId) {
        super(ctx);
        this.quoteId = quoteId;
    }
}
