package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.AccountFragment;

/**
 * About-us row on the account screen: forwards to the fragment's handler.
 */
public final class AccountAboutUsClickListener implements View.OnClickListener {
    public final AccountFragment fragment;

    public AccountAboutUsClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.linearAboutUsClick();
    }
}
