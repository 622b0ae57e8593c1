/*
 * Fades out the account fragment's view holder when run, but only while the fragment is still
 * added to its activity.
 */
package unnamed;

import ir.zennetro.mybook.fragments.AccountFragment;

public class AccountFragmentUpdater implements Runnable{
    public final AccountFragment fragment;

    public AccountFragmentUpdater(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isAdded())
            fragment.accountViewHolder.fadeOut();
    }
}
