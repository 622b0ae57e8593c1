/*
 * Adds a single token string to the common response fields.
 */
package ir.zennetro.mybook.taghchecore.data.response;

public class CheckInTokenResponse extends PostServiceResponse {
    public String token;
}
