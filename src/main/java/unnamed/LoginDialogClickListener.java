/*
 * Forwards every click to the login fragment's dialogContainerListener method, leaving all
 * handling to the fragment.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.LoginFragment;

public final class LoginDialogClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public LoginDialogClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dialogContainerListener();
    }
}
