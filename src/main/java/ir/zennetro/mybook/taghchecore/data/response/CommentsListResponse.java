/*
 * Holds a list of comments, typed as List so that any implementation fits.
 */
package ir.zennetro.mybook.taghchecore.data.response;

import ir.zennetro.mybook.taghchecore.data.netobject.CommentWrapper;

import java.util.List;

public class CommentsListResponse {
    public List<CommentWrapper> commentsList;
}
