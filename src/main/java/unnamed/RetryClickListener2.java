package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.AddPhoneConfirmationFragment;
import ir.zennetro.mybook.taghchecore.connection.Communicator;

/**
 * Resend button of the add-phone confirmation page: ignored while the countdown runs; otherwise
 * locks the page, restarts the countdown and asks for a new code for the same number.
 */
public final class RetryClickListener2 implements View.OnClickListener {
    public final AddPhoneConfirmationFragment fragment;

    public RetryClickListener2(AddPhoneConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (AppConfig.getInstance().running)
            return;
        ViewUtils.hideKeyboard(fragment.txtConfirmationCode);
        fragment.busy = true;
        fragment.txtConfirmationCode.setEnabled(false);
        fragment.btnConfirm.setEnabled(false);
        fragment.btnRetryConfirm.setEnabled(false);
        fragment.txtRetryConfirmationText.setEnabled(false);
        // Only the resend spinner shows; the confirm label stays.
        fragment.confirmButtonProgress.setVisibility(View.GONE);
        fragment.confirmRetryButtonProgress.setVisibility(View.VISIBLE);
        fragment.txtRetryConfirmationText.setVisibility(View.GONE);
        fragment.txtConfirmText.setVisibility(View.VISIBLE);
        fragment.failMsg.setText("");
        AppConfig.getInstance().start();
        Communicator.addPhoneToAccount2(fragment.phone, "", new ResendPhoneCodeCallback(fragment));
    }
}
