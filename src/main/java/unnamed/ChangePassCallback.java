/*
 * Handles the outcome of a password change for ChangePassFragment. Both outcomes hide the loading
 * state. An error is shown in the fragment. Success clears AppConfig, toasts any non-empty message
 * and logs in again with the fragment's stored password and phone.
 */
package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.fragments.ChangePassFragment;

public class ChangePassCallback extends BaseMservicesFragment.ResultCallback {
    public final ChangePassFragment fragment;

    public ChangePassCallback(ChangePassFragment changePassFragment) {
        // ResultCallback is an inner class of BaseMservicesFragment, so the fragment is passed as
        // its enclosing instance.
        changePassFragment.super();
        this.fragment = changePassFragment;
    }

    @Override
    public void showError(String error) {
        this.fragment.hideLoading();
        this.fragment.showError(error);
    }

    @Override
    public void showSuccess(String message) {
        this.fragment.hideLoading();
        AppConfig.getInstance().clear();
        if (!AppUtils.isNullOrEmpty(message)) {
            Toast.makeText(this.fragment.activity, message, 0).show();
        }
        ((MainActivity) this.fragment.getActivity()).login(this.fragment.password, this.fragment.phone, true);
    }
}
