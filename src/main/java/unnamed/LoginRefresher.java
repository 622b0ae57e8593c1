/*
 * Fades out the login fragment's account holder, but only while the fragment is still added and
 * the static LoginFragment dialog is showing.
 */
package unnamed;

import ir.zennetro.mybook.fragments.LoginFragment;

public class LoginRefresher implements Runnable {
    public final LoginFragment fragment;

    public LoginRefresher(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public void run() {
        if (this.fragment.isAdded() && LoginFragment.dialog.isShowing()) {
            this.fragment.accountHolder.fadeOut();
        }
    }
}
