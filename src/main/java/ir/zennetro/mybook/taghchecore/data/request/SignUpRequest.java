/*
 * Holds the session from preferences and a SignupDataWrapper, stored by reference without copying.
 */
package ir.zennetro.mybook.taghchecore.data.request;

import android.content.Context;

import ir.zennetro.mybook.taghchecore.data.netobject.SignupDataWrapper;

public class SignUpRequest extends GenericRequest {
    public SignupDataWrapper userData;

    public SignUpRequest(Context context, SignupDataWrapper dat) {
        super(context);
        userData = dat;
    }
}
