/*
 * Runnable that clears the library fragment's syncInProgress flag and then refreshes its current
 * tab.
 */
package unnamed;

import ir.zennetro.mybook.fragments.MyLibraryFragment;

public class RefreshLibraryRunnable implements Runnable {
    public final LibraryHolder owner;

    public RefreshLibraryRunnable(LibraryHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.syncInProgress = false;
        owner.fragment.refreshCurrentTab();
    }
}
