/*
 * Handles the result of a comment request by dismissing the activity's loading indicator and
 * showing any non-empty message as a short toast. Success also hides the comment and runs the
 * owner's onComplete callback.
 */
package unnamed;

import android.widget.Toast;

import ir.zennetro.presentation.components.MservicesActivity;

public class CommentErrorCallback implements RequestCallback {

    public final QuoteCommentOffClickListener owner;

    public CommentErrorCallback(QuoteCommentOffClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String s) {
        MservicesActivity activity = this.owner.owner.activity;
        // With no activity, neither result does anything, so onComplete is not run either.
        if (activity != null) {
            activity.dismissLoading();
            if (!AppUtils.isNullOrEmpty(s))
                Toast.makeText(this.owner.owner.activity, s, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(String s) {
        MservicesActivity activity = this.owner.owner.activity;
        if (activity != null) {
            activity.dismissLoading();
            if (!AppUtils.isNullOrEmpty(s))
                Toast.makeText(this.owner.owner.activity, s, Toast.LENGTH_SHORT).show();
            // Hiding the comment is done before onComplete runs, so the callback sees showComment
            // already false.
            this.owner.owner.comment.showComment = false;
            this.owner.owner.onComplete.run();
        }
    }
}
