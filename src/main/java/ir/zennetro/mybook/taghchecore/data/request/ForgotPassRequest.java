/*
 * Holds the session with an email and a phone; nothing here checks either value or requires one of
 * them.
 */
package ir.zennetro.mybook.taghchecore.data.request;

import android.content.Context;

public class ForgotPassRequest extends GenericRequest {
    public String email;
    public String phone;

    public ForgotPassRequest(Context ctx, String email, String phone){
        super(ctx);
        this.email = email;
        this.phone = phone;
    }
}
