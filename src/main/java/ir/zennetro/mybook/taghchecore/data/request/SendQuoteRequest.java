/*
 * Wraps a single QuoteWrapper with the session read from the preference store.
 */
package ir.zennetro.mybook.taghchecore.data.request;

import android.content.Context;

import ir.zennetro.mybook.taghchecore.data.netobject.QuoteWrapper;

public class SendQuoteRequest extends GenericRequest {
    public QuoteWrapper quote;

    public SendQuoteRequest(Context ctx, QuoteWrapper quote) {
        super(ctx);
        this.quote = quote;
    }
}
