package unnamed;

import ir.zennetro.mybook.fragments.SendCommentFragment;

/**
 * Result of sending a review: success marks the comment as sent (so no draft is kept) and the
 * screen closes; an error is shown and the comment stays.
 */
public class SendReviewCallback extends BaseMservicesFragment.ResultCallback {
    public final SendCommentFragment fragment;

    public SendReviewCallback(SendCommentFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void showSuccess(String message) {
        SendCommentFragment.showSentMessage(fragment, message);
    }

    @Override
    public void showError(String message) {
        SendCommentFragment.showMessage(fragment, message);
    }
}
