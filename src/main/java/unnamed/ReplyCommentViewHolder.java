/*
 * A comment view holder whose reply control is shown or hidden by a constructor flag.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import ir.zennetro.mybook.viewholder.CommentViewHolder;

public class ReplyCommentViewHolder extends CommentViewHolder {
    public boolean replyMode ;

    public ReplyCommentViewHolder(Context context, View view,boolean flag) {
        super(view);
        this.context = context;
        replyMode = false;
        replyMode =
                flag;
        // The reply text is VISIBLE in reply mode and GONE otherwise; it is set once, at
        // construction.
        if (replyMode)
            txtReply.setVisibility(View.VISIBLE);
        else
            txtReply.setVisibility(View.GONE);
    }

    @Override
    public int getImageSize() {
        // Dimension resource for the comment sender image
        return (int) context.getResources().getDimension(2131099938);
    }
}
