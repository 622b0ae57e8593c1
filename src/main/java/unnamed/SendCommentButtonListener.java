package unnamed;

import android.view.View;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.fragments.SendCommentFragment;
import ir.zennetro.mybook.taghchecore.connection.Communicator;

/**
 * Send button of the comment screen: a blank comment is refused with a toast; otherwise the
 * comment and the rating are sent as the book's review.
 */
public final class SendCommentButtonListener implements View.OnClickListener {
    public final SendCommentFragment fragment;

    public SendCommentButtonListener(SendCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String comment = fragment.sendCommentEditText.getText().toString();
        if (comment.trim().length() == 0) {
            fragment.showToast(fragment.getResources().getString(R.string.enter_comment));
            return;
        }
        ViewUtils.hideKeyboard(fragment.sendCommentEditText);
        fragment.showProgress();
        Communicator.sendReview2(fragment.bookId, comment, fragment.sendCommentRatingBar.getRating(), new SendReviewCallback(fragment));
    }
}
