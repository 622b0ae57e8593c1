/*
 * Forwards each click on the view it is attached to straight to the account fragment's
 * onTelegramClicked, and keeps no state of its own.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.AccountFragment;

public final class AccountTelegramClickListener implements View.OnClickListener {
    public final AccountFragment fragment;

    public AccountTelegramClickListener(AccountFragment accountFragment) {
        fragment=accountFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onTelegramClicked();
    }
}
