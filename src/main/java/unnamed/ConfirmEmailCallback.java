package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.fragments.AddEmailConfirmationFragment;

/**
 * Result of resending the add-email code: the page is unlocked either way; a failure stops the
 * countdown so the user may ask again at once.
 */
public class ConfirmEmailCallback implements RequestCallback {
    public final AddEmailConfirmationFragment fragment;

    public ConfirmEmailCallback(AddEmailConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String message) {
        if (!fragment.isAdded())
            return;
        AppConfig.getInstance().onRequestFailed();
        fragment.hideProgress();
        AddEmailConfirmationFragment.displayFailMessage(fragment, message);
    }

    @Override
    public void onSuccess(String message) {
        if (!fragment.isAdded())
            return;
        // A new code is on its way: the resend countdown starts over.
        AppConfig.getInstance().start();
        fragment.hideProgress();
        if (!AppUtils.isNullOrEmpty(message))
            Toast.makeText(AddEmailConfirmationFragment.hostActivityOf(fragment), message, Toast.LENGTH_SHORT).show();
    }
}
