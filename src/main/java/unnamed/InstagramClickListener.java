package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.AccountFragment;

/**
 * Instagram icon on the account screen: forwards to the fragment's handler.
 */
public final class InstagramClickListener implements View.OnClickListener {
    public final AccountFragment fragment;

    public InstagramClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onInstagramClicked();
    }
}
