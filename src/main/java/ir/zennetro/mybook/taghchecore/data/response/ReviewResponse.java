/*
 * Returns a single comment together with the common response fields.
 */
package ir.zennetro.mybook.taghchecore.data.response;

import ir.zennetro.mybook.taghchecore.data.netobject.CommentWrapper;

public class ReviewResponse extends PostServiceResponse {
    public CommentWrapper comment;
}
