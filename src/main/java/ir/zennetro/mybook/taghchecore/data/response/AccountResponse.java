/*
 * Adds an Account field to the common session, timestamp and notification fields.
 */
package ir.zennetro.mybook.taghchecore.data.response;

import ir.zennetro.mybook.taghchecore.data.Account;

public class AccountResponse extends PostServiceResponse {
    public Account account;
}
