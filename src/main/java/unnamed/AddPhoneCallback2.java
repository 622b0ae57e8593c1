/*
 * Handles the outcome of adding a phone number in AddPhoneConfirmationFragment. Both outcomes
 * first hide the fragment's loading state. An error code goes to the fragment's own error display.
 * Success refreshes AppConfig and shows the returned text as a short toast.
 */
package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.fragments.AddPhoneConfirmationFragment;

public class AddPhoneCallback2 extends BaseMservicesFragment.ResultCallback {
    public final AddPhoneConfirmationFragment fragment;

    public AddPhoneCallback2(AddPhoneConfirmationFragment fragment) {
        // The qualified super call ties this inner callback to the given fragment instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void showError(String code) {
        this.fragment.hideLoading();
        this.fragment.showError(code);
    }

    @Override
    public void showSuccess(String userInfo) {
        this.fragment.hideLoading();
        AppConfig.getInstance().refresh();
        // Null or empty text skips the toast; the config refresh still happens.
        if (!AppUtils.isNullOrEmpty(userInfo)) {
            Toast.makeText(this.fragment.activity, userInfo, Toast.LENGTH_SHORT).show();
        }
    }
}
