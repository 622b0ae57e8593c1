package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.fragments.ChangePassFragment;

public class ChangePassCallback extends BaseMservicesFragment.ResultCallback {
    public final ChangePassFragment fragment;

    public ChangePassCallback(ChangePassFragment changePassFragment) {
        changePassFragment.super();
        this.fragment = changePassFragment;
    }

    @Override
    public void showError(String error) {
        this.fragment.hideLoading();
        ChangePassFragment.showErrorOn(this.fragment, error);
    }

    @Override
    public void showSuccess(String message) {
        this.fragment.hideLoading();
        // Stored config is cleared before logging in again with the new password.
        AppConfig.getInstance().clear();
        if (!AppUtils.isNullOrEmpty(message)) {
            Toast.makeText(ChangePassFragment.getHostActivity(this.fragment), message, 0).show();
        }
        ((MainActivity) ChangePassFragment.getFragmentActivity(this.fragment)).login(ChangePassFragment.getPassword(this.fragment), ChangePassFragment.getPhone(this.fragment), true);
    }
}
