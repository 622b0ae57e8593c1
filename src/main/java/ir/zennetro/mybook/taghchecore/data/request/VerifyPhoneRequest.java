/*
 * Same shape as VerifyEmailRequest with the code in smsCode: sign-up data, code and last fetched
 * notification id, plus the session from preferences.
 */
package ir.zennetro.mybook.taghchecore.data.request;

import android.content.Context;

import ir.zennetro.mybook.taghchecore.data.netobject.SignupDataWrapper;

public class VerifyPhoneRequest extends GenericRequest {
    public SignupDataWrapper userData;
    public String smsCode;
    public long    lastFetchedNotificationId;

    public VerifyPhoneRequest(Context context, SignupDataWrapper dat,
                              String smsCode, long lastFetchedNotificationId) {
        super(context);

        this.smsCode = smsCode;
        this.userData = dat;
        this.lastFetchedNotificationId = lastFetchedNotificationId;
    }
}
