/*
 * Sends the feedback typed in the fragment after hiding the keyboard. Blank text shows an error
 * toast. Otherwise a progress indicator appears, and the message goes to the communicator either
 * as a content report for the book or as general feedback with the sender's email. Both requests
 * report through a MessageSendFailedCallback on the fragment.
 */
package unnamed;

import ir.zennetro.mybook.R;
import android.view.View;

import ir.zennetro.mybook.fragments.SendDirectMessageFragment;
import ir.zennetro.mybook.taghchecore.connection.Communicator;

public final class SendMessageClickListener implements View.OnClickListener {
    public final SendDirectMessageFragment fragment;

    public SendMessageClickListener(SendDirectMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideKeyboard();
        // Trimming first makes whitespace-only text count as empty, while the untrimmed text is
        // what gets sent.
        if (fragment.feedBackMsg.getText().toString().trim().equals("")) {
            fragment.showToast(fragment.getActivity().getResources().getString(R.string.error_empty_message));
        } else {
            fragment.showProgress();

            if (fragment.isBookReport) {
                Communicator.sendContentFeedback(fragment.bookId, fragment.bookName, fragment.feedBackMsg.getText().toString(),
                        new MessageSendFailedCallback(fragment));
            } else {
                Communicator.sendFeedback(fragment.senderMail.getText().toString(), fragment.feedBackMsg.getText().toString(),
                        new MessageSendFailedCallback(fragment));
            }
        }
    }
}
