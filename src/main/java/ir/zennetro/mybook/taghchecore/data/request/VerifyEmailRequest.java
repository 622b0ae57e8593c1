/*
 * Pairs sign-up data with a verification code and the last fetched notification id, plus the
 * session from preferences; it matches VerifyPhoneRequest except that the code goes in emailCode.
 */
package ir.zennetro.mybook.taghchecore.data.request;

import android.content.Context;

import ir.zennetro.mybook.taghchecore.data.netobject.SignupDataWrapper;

public class VerifyEmailRequest extends GenericRequest {

    public SignupDataWrapper userData;
    public String emailCode;
    public long    lastFetchedNotificationId;

    public VerifyEmailRequest(Context ctx,
                              SignupDataWrapper dat, String verification,
                              long lastFetchedNotificationId) {

        super(ctx);

        this.emailCode = verification;
        this.userData = dat;
        this.lastFetchedNotificationId = lastFetchedNotificationId;
    }
}
