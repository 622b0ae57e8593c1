/*
 * Checks the two new password fields on the set password screen. When they pass, shows loading and
 * sends the change request with the stored old password.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.fragments.SetPasswordFragment;
import ir.zennetro.mybook.taghchecore.connection.Communicator;

public final class SetPasswordClickListener implements View.OnClickListener {
    public final SetPasswordFragment fragment;

    public SetPasswordClickListener(SetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden for both fields first, whatever the outcome.
        imm.hideSoftInputFromWindow(fragment.newPassEditText.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(fragment.repeatNewPassEditText.getWindowToken(), 0);
        // The mismatch check comes first. One empty field and one filled field give the mismatch
        // error, while two empty fields pass this check and reach the empty-password error.
        if (!fragment.newPassEditText.getText().toString().equals(fragment.repeatNewPassEditText.getText().toString()))
            fragment.showError(fragment.getResources().getString(R.string.dis_match_passwords));
        else if (fragment.newPassEditText.getText().toString().equals("") || fragment.repeatNewPassEditText.getText().toString().equals(""))
            fragment.showError(fragment.getResources().getString(R.string.password_empty));
        else {
            fragment.activity.showLoadingSimple();
            Communicator.changePassword(fragment.oldPass, fragment.newPassEditText.getText().toString(), new SetPasswordCallback(fragment));
        }
    }
}
