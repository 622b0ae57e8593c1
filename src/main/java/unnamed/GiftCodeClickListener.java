package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.AccountFragment;

/**
 * Gift-code row on the account screen: forwards to the fragment's handler.
 */
public final class GiftCodeClickListener implements View.OnClickListener {
    public final AccountFragment fragment;

    public GiftCodeClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.giftCodeClicked();
    }
}
