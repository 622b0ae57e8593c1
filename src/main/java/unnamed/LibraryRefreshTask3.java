/*
 * Runnable that ends a library sync: it clears the fragment's sync-in-progress flag first, then
 * refreshes the current tab.
 */
package unnamed;

import ir.zennetro.mybook.fragments.MyLibraryFragment;

public class LibraryRefreshTask3 implements Runnable {
    public final MyLibraryFragment fragment;

    public LibraryRefreshTask3(MyLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.syncInProgress = false;
        this.fragment.refreshCurrentTab();
    }
}
