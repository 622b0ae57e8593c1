package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.ChangePassFragment;
import ir.zennetro.mybook.taghchecore.connection.Communicator;

/**
 * Send button of the change-password screen: asks the server for a reset code on the chosen email
 * (kept in the fragment's password field) or phone. Ignored while a request is loading.
 */
public class ChangePassClickListener implements View.OnClickListener {
    public final ChangePassFragment fragment;

    public ChangePassClickListener(ChangePassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.loading)
            return;
        fragment.showLoading();
        Communicator.resetPassword(fragment.password, PersianDigits.toEnglishDigits(fragment.phone), new ChangePassCallback(fragment));
    }
}
