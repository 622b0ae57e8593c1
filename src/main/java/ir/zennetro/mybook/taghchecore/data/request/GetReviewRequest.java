/*
 * Pairs the session from the preference store with a single book id.
 */
package ir.zennetro.mybook.taghchecore.data.request;

import android.content.Context;

public class GetReviewRequest extends GenericRequest {
    public int bookId;

    public GetReviewRequest(Context ctx, int bookId) {
        super(ctx);
        this.bookId = bookId;
    }
}
