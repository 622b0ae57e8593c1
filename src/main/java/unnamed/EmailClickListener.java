package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.AccountFragment;

/**
 * Email row on the account screen: forwards to the fragment's handler.
 */
public final class EmailClickListener implements View.OnClickListener {
    public final AccountFragment fragment;

    public EmailClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.linearEmailClick();
    }
}
