package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.AccountFragment;

/**
 * Logout row on the account screen: forwards to the fragment's logout handler.
 */
public final class LogOutClickListener implements View.OnClickListener {
    public final AccountFragment fragment;

    public LogOutClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.logOutBtnListener();
    }
}
