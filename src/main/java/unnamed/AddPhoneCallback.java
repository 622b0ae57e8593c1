package unnamed;

import android.os.Bundle;

import ir.zennetro.mybook.fragments.AddPhoneConfirmationFragment;
import ir.zennetro.mybook.fragments.AddPhoneFragment;

/**
 * Result of asking for a code for a new phone number. Results after the fragment is detached are
 * dropped. On success the confirmation page opens for the number as it was typed (it converts
 * the digits itself).
 */
public class AddPhoneCallback implements RequestCallback {
    public final AddPhoneFragment fragment;
    public final String phone;

    public AddPhoneCallback(AddPhoneFragment fragment, String phone) {
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public void onFailure(String message) {
        if (!fragment.isAdded())
            return;
        fragment.hideLoading();
        fragment.showError(message);
    }

    @Override
    public void onSuccess(String message) {
        if (!fragment.isAdded())
            return;
        fragment.hideLoading();
        AddPhoneConfirmationFragment page = new AddPhoneConfirmationFragment();
        Bundle args = new Bundle();
        args.putString("PHONE", phone);
        page.setArguments(args);
        fragment.activity.showPageSafely(page);
    }
}
