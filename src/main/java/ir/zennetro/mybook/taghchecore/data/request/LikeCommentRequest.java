/*
 * Holds the session from preferences and the id of one comment.
 */
package ir.zennetro.mybook.taghchecore.data.request;

import android.content.Context;

public class LikeCommentRequest extends GenericRequest {
    public int commentId;

    public LikeCommentRequest(Context ctx, int id) {
        super(ctx);
        commentId = id;
    }
}
