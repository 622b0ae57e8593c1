/*
 * Holds login fields plus the last fetched notification id, filled by four constructors that
 * differ only in which extras they set. Each pulls the session from preferences; fields a
 * constructor skips keep their defaults, null for strings and false for forceOtp, so the chosen
 * constructor decides what gets sent.
 */
package ir.zennetro.mybook.taghchecore.data.request;

import android.content.Context;

public class LoginRequest extends GenericRequest {

    public String email;
    public String phone;
    public String pass;
    public String idToken;
    public boolean forceOtp;
    public long    lastFetchedNotificationId;

    public LoginRequest(Context ctx,
                        String email,
                        String phone,
                        String pass,
                        long l) {
        super(ctx);
        this.email = email;
        this.phone = phone;
        this.pass = pass;
        this.lastFetchedNotificationId = l;
    }

    /**
     * Password-less form: pass and idToken stay null and forceOtp false.
     */
    public LoginRequest(Context ctx,
                        String email,
                        String phone,
                        long l) {
        super(ctx);
        this.email = email;
        this.phone = phone;
        this.lastFetchedNotificationId = l;
    }

    /**
     * Same as the password-less form but sets forceOtp as given.
     */
    public LoginRequest(Context ctx,
                        String email,
                        String phone,
                        long l,
                        boolean forceOtp) {
        super(ctx);
        this.email = email;
        this.phone = phone;
        this.lastFetchedNotificationId = l;
        this.forceOtp = forceOtp;
    }

    /**
     * Only form that fills idToken; it also sets pass, so both can be present together.
     */
    public LoginRequest(Context ctx,
                        String email,
                        String phone,
                        String pass,
                        long l,
                        String idToken) {
        super(ctx);
        this.email = email;
        this.phone = phone;
        this.pass = pass;
        this.idToken = idToken;
        this.lastFetchedNotificationId = l;
    }

}
