/*
 * Keeps a reference to an AccountFragment and implements CompletionListener with an onComplete
 * that does nothing.
 */
package unnamed;

import ir.zennetro.mybook.fragments.AccountFragment;

public class AccountFragmentCallback implements CompletionListener {

    public final AccountFragment fragment;

    public AccountFragmentCallback(AccountFragment fragment) {
        this.fragment = fragment;
    }

    public void onComplete() {
    }
}
