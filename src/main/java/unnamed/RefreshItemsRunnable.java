/*
 * When run, sets the library fragment's tabListener as the scroll callback of each of its tab
 * fragments.
 */
package unnamed;

import ir.zennetro.mybook.fragments.MyLibraryFragment;

public class RefreshItemsRunnable implements Runnable {
    public final MyLibraryFragment fragment;

    public RefreshItemsRunnable(MyLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The loop variable shadows the field.
        for (BaseListFragment fragment : this.fragment.tabFragments) {
            fragment.setScrollCallback(this.fragment.tabListener);
        }
    }
}
