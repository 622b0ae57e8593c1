package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.AccountFragment;

/**
 * Change-nickname row on the account screen: forwards to the fragment's handler.
 */
public final class AccountNicknameClickListener implements View.OnClickListener {
    public final AccountFragment fragment;

    public AccountNicknameClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.changeNicknameBtnListener();
    }
}
