package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.AccountFragment;

/**
 * "My feeds" row on the account screen: forwards to the fragment's handler.
 */
public final class MyFeedsClickListener implements View.OnClickListener {
    public final AccountFragment fragment;

    public MyFeedsClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.allMyFeedsBtnListener();
    }
}
