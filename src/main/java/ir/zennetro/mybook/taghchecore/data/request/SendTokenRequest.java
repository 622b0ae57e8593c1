/*
 * Carries the session with a token and a payload string, both stored exactly as passed.
 */
package ir.zennetro.mybook.taghchecore.data.request;

import android.content.Context;

public class SendTokenRequest extends GenericRequest {
    public String token;
    public String payload;

    public SendTokenRequest(Context ctx, String token, String payload) {
        super(ctx);
        this.token = token;
        this.payload = payload;
    }
}
