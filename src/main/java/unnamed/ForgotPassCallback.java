/*
 * Receives the forgot-password confirmation result for its fragment. Both outcomes hide the
 * loading state first. An error goes to the fragment's failure display; a success refreshes
 * AppConfig and toasts any non-empty message.
 */
package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.fragments.ForgotPassConfirmationFragment;

public class ForgotPassCallback extends BaseMservicesFragment.ResultCallback {
    public final ForgotPassConfirmationFragment fragment;

    public ForgotPassCallback(ForgotPassConfirmationFragment forgotPassConfirmationFragment) {
        // ResultCallback is an inner class of BaseMservicesFragment, so the fragment is passed as
        // its enclosing instance.
        forgotPassConfirmationFragment.super();
        this.fragment = forgotPassConfirmationFragment;
    }

    @Override
    public void showError(String error) {
        this.fragment.hideLoading();
        ForgotPassConfirmationFragment.showFailMessageFor(this.fragment, error);
    }

    @Override
    public void showSuccess(String success) {
        this.fragment.hideLoading();
        AppConfig.getInstance().refresh();
        if (!AppUtils.isNullOrEmpty(success)) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(ForgotPassConfirmationFragment.activityOf(this.fragment), success, 0).show();
        }
    }
}
