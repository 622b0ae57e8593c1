package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.AccountFragment;

/**
 * Increase-wallet row on the account screen: forwards to the fragment's handler.
 */
public final class IncreaseWalletClickListener implements View.OnClickListener {
    public final AccountFragment fragment;

    public IncreaseWalletClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.increaseWalletBtn();
    }
}
