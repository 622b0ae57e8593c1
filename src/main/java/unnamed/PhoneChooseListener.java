package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.ChangePassFragment;

/**
 * Switches the password-change method to the phone number, unless a request is already loading.
 */
public class PhoneChooseListener implements View.OnClickListener {
    public final ChangePassFragment fragment;

    public PhoneChooseListener(ChangePassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.loading)
            return;
        fragment.chooseEmail.setChecked(false);
        fragment.choosePhone.setChecked(true);
        fragment.phone = fragment.choosePhone.getTitle();
        // Clearing the email keeps only the phone choice active.
        fragment.password = "";
    }
}
