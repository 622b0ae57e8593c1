/*
 * Passes clicks straight to the account fragment's onTwitterClicked handler, with no further
 * checks or logic of its own.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.AccountFragment;

public final class TwitterClickListener implements View.OnClickListener {
    public final AccountFragment fragment;

    public TwitterClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onTwitterClicked();
    }
}
