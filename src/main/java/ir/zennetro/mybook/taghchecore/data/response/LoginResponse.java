/*
 * Adds a notification diff to the account response, so one reply carries both.
 */
package ir.zennetro.mybook.taghchecore.data.response;

public class LoginResponse extends AccountResponse {
    public NotificationDiff notifDiff;
}
