package unnamed;

import ir.zennetro.mybook.fragments.SetNewPassFragment;

/**
 * Answer to the new-password request of SetNewPassFragment. Success logs the user in, and the
 * fragment's LoggedInEvent handler closes the pages; here only the form is restored and an error
 * shown.
 */
public class ChangePassResponseListener implements RequestCallback {
    public final SetNewPassFragment fragment;

    public ChangePassResponseListener(SetNewPassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String message) {
        fragment.hideLoading();
    }

    @Override
    public void onError(String message) {
        fragment.hideLoading();
        if (fragment.isAdded() && !AppUtils.isNullOrEmpty(message)) {
            fragment.failMsg.setText(message);
        }
    }
}
