package unnamed;

import ir.zennetro.mybook.fragments.AccountFragment;

/**
 * Posted from onResume: once the views are laid out, scrolls back to the offset saved in onPause
 * and lays the header out for it.
 */
public class AccountResumeTask implements Runnable {
    public final AccountFragment fragment;

    public AccountResumeTask(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!fragment.isAdded())
            return;
        fragment.accountScroll.scrollTo(0, fragment.scrollOffset);
        fragment.applyScrollLayout(fragment.scrollOffset);
    }
}
