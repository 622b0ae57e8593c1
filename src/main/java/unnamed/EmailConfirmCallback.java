/*
 * Handles the result of an email confirmation for an AddEmailConfirmationFragment: both outcomes
 * hide progress; failure shows the message and refreshes the app config, success may toast and
 * then pops two fragments.
 */
package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.fragments.AddEmailConfirmationFragment;

public class EmailConfirmCallback extends BaseMservicesFragment.ResultCallback {
    public final AddEmailConfirmationFragment fragment;

    public EmailConfirmCallback(AddEmailConfirmationFragment fragment) {
        // ResultCallback is an inner class, so the fragment is passed as its enclosing
        // BaseMservicesFragment instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void showError(String message) {
        this.fragment.hideProgress();
        AddEmailConfirmationFragment.displayFailMessage(this.fragment, message);
        AppConfig.getInstance().refresh();
    }

    @Override
    public void showSuccess(String message) {
        this.fragment.hideProgress();
        // A toast appears only for a non-empty message; the confirmation and add-email pages are
        // popped either way.
        if (!AppUtils.isNullOrEmpty(message)) {
            Toast.makeText(AddEmailConfirmationFragment.hostActivityOf(this.fragment), message, Toast.LENGTH_SHORT).show();
        }
        AddEmailConfirmationFragment.ownerActivityOf(this.fragment).popFragments(2);
    }
}
