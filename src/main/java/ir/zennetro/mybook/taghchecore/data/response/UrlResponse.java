/*
 * Adds a payment URL and its list of post parameters to the common response fields.
 */
package ir.zennetro.mybook.taghchecore.data.response;

import ir.zennetro.mybook.taghchecore.data.netobject.PostParameterWrapper;

import java.util.ArrayList;

public class UrlResponse extends PostServiceResponse {
    public String paymentUrl;
    public ArrayList<PostParameterWrapper> parameters;
}
