package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.fragments.AddPhoneConfirmationFragment;

/**
 * Result of resending the add-phone code: the page is unlocked either way; a failure stops the
 * countdown so the user may ask again at once.
 */
public class ResendPhoneCodeCallback implements RequestCallback {
    public final AddPhoneConfirmationFragment fragment;

    public ResendPhoneCodeCallback(AddPhoneConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String message) {
        if (!fragment.isAdded())
            return;
        AppConfig.getInstance().onRequestFailed();
        fragment.hideLoading();
        fragment.showError(message);
    }

    @Override
    public void onSuccess(String message) {
        if (!fragment.isAdded())
            return;
        fragment.hideLoading();
        if (!AppUtils.isNullOrEmpty(message))
            Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show();
    }
}
