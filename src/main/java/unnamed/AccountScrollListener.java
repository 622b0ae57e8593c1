/*
 * Keeps an AccountFragment's layout in step with its account scroll view: on each scroll, when
 * AppUtils.hasEmailAndPhone holds for its activity, the offset is stored and applied.
 */
package unnamed;

import android.view.ViewTreeObserver;

import ir.zennetro.mybook.fragments.AccountFragment;

public class AccountScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final AccountFragment fragment;

    public AccountScrollListener(AccountFragment AccountFragment) {
        this.fragment = AccountFragment;
    }

    @Override
    public void onScrollChanged() {
        if (AppUtils.hasEmailAndPhone(fragment.activity)) {
            fragment.scrollOffset = fragment.accountScroll.getScrollY();
            fragment.applyScrollLayout(fragment.accountScroll.getScrollY());
        }
    }
}
