/*
 * Click handler that forwards each click to changePassBtnListener on the AccountFragment given at
 * construction.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.AccountFragment;

public final class ChangePasswordClickListener implements View.OnClickListener {

    public final AccountFragment fragment;

    public ChangePasswordClickListener(AccountFragment accountFragment) {
        this.fragment = accountFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.changePassBtnListener();
    }
}
