package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.AccountFragment;

/**
 * Subscription row on the account screen: forwards to the fragment's handler.
 */
public final class AccountSubscriptionClickListener implements View.OnClickListener {
    public final AccountFragment fragment;

    public AccountSubscriptionClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.subscriptionListener();
    }
}
