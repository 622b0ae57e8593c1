/*
 * Sends the email confirmation request when the confirm button is tapped. It hides the keyboard,
 * locks the confirmation inputs, swaps the progress indicators and clears the previous failure
 * message. It then sends the request with a ConfirmEmailCallback bound to the same fragment.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ir.zennetro.mybook.fragments.AddEmailConfirmationFragment;
import ir.zennetro.mybook.taghchecore.connection.Communicator;

public final class ConfirmClickListener implements View.OnClickListener {
    public final AddEmailConfirmationFragment fragment;

    public ConfirmClickListener(AddEmailConfirmationFragment addEmailConfirmationFragment) {
        this.fragment = addEmailConfirmationFragment;
    }

    @Override
    public void onClick(View view) {
        ((InputMethodManager)this.fragment.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.fragment.txtConfirmationCode.getWindowToken(), 0);
        this.fragment.sending = true;
        // Disabling the code field and both buttons keeps a second tap from sending another
        // request while this one is running.
        this.fragment.txtConfirmationCode.setEnabled(false);
        this.fragment.btnConfirm.setEnabled(false);
        this.fragment.btnRetryConfirm.setEnabled(false);
        this.fragment.txtRetryConfirmationText.setEnabled(false);
        this.fragment.confirmRetryButtonProgress.setVisibility(View.VISIBLE);
        this.fragment.confirmButtonProgress.setVisibility(View.GONE);
        this.fragment.txtRetryConfirmationText.setVisibility(View.GONE);
        this.fragment.txtConfirmText.setVisibility(View.VISIBLE);
        this.fragment.failMsg.setText("");
        Communicator.addEmailToAccount2(this.fragment.email, "", new ConfirmEmailCallback(this.fragment));
    }
}
