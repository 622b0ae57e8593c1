package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.AccountFragment;

/**
 * Currency row on the account screen: forwards to the fragment's handler.
 */
public final class AccountCurrencyClickListener implements View.OnClickListener {
    public final AccountFragment fragment;

    public AccountCurrencyClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.changeCurrency();
    }
}
