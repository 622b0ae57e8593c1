/*
 * Forwards every click on the view it is attached to to the held account fragment's contact-us
 * handler, with no checks of its own.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.AccountFragment;

public final class AccountContactClickListener implements View.OnClickListener {
    public final AccountFragment fragment;

    public AccountContactClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.linearContactUsClick();
    }
}
