/*
 * Bundles the session with the old and new password strings, copied into public fields unchanged.
 */
package ir.zennetro.mybook.taghchecore.data.request;

import android.content.Context;

public class ChangePassRequest extends GenericRequest {
    public String oldPass;
    public String newPass;

    public ChangePassRequest(Context ctx, String oldPass, String newPass){
        super(ctx);
        this.oldPass = oldPass;
        this.newPass = newPass;
    }
}
