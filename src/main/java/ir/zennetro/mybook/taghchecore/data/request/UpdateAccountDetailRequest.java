/*
 * Sends the session with email, phone and password; all three are copied as given, and nothing
 * here checks or requires any of them.
 */
package ir.zennetro.mybook.taghchecore.data.request;

import android.content.Context;

public class UpdateAccountDetailRequest extends GenericRequest {
    public String email;
    public String phone;
    public String password;

    public UpdateAccountDetailRequest(Context ctx, String email, String phone, String password) {
        super(ctx);

        this.email = email;
        this.phone = phone;
        this.password = password;
    }
}
