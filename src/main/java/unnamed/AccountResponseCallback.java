/*
 * Handles the result of an account request for an AccountFragment. Success reloads the profile
 * image, rebinds the account details and hides loading. Failure hides loading and shows the
 * message if it is not empty.
 */
package unnamed;

import ir.zennetro.mybook.fragments.AccountFragment;

public class AccountResponseCallback implements RequestCallback {
    public final AccountFragment fragment;

    public AccountResponseCallback(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String message) {
        // Results that arrive after the fragment is detached are dropped, so no view is touched.
        if (!this.fragment.isAdded()) {
            return;
        }
        AccountFragment.loadProfileImage(this.fragment);
        this.fragment.bindAccountDetails(true);
        this.fragment.hideLoading();
    }

    @Override
    public void onFailure(String message) {
        if (!this.fragment.isAdded()) {
            return;
        }
        this.fragment.hideLoading();
        if (!AppUtils.isNullOrEmpty(message)) {
            this.fragment.showMessage(null, message, null);
        }
    }
}
