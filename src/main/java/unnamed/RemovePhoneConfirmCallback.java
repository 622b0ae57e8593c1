package unnamed;

import android.view.View;
import android.widget.Toast;

import ir.zennetro.mybook.fragments.RemovePhoneFragment;
import ir.zennetro.mybook.taghchecore.connection.Communicator;

/**
 * Confirm button of the remove-phone dialog: asks the server to remove the phone number, then
 * closes the screen on success or shows the error under the number.
 */
public class RemovePhoneConfirmCallback implements View.OnClickListener, RequestCallback {
    public final RemovePhoneFragment fragment;

    public RemovePhoneConfirmCallback(RemovePhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Sent with an empty password, like the remove-email request.
        Communicator.removePhoneFromAccount2("", this);
    }

    @Override
    public void onSuccess(String message) {
        if (!fragment.isAdded())
            return;
        if (!AppUtils.isNullOrEmpty(message))
            Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
        RemovePhoneFragment.getHostActivity(fragment).popFragments(1);
    }

    @Override
    public void onFailure(String message) {
        if (!fragment.isAdded())
            return;
        if (!AppUtils.isNullOrEmpty(message))
            RemovePhoneFragment.reportError(fragment, message);
    }
}
