/*
 * Routes a click to AccountFragment.linearPhoneClick and ignores the clicked view. The fragment
 * stays referenced for as long as the view keeps this listener.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.AccountFragment;

public final class PhoneClickListener implements View.OnClickListener {
    public final AccountFragment fragment;

    public PhoneClickListener(AccountFragment accountFragment) {
        this.fragment = accountFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.linearPhoneClick();
    }
}
