/*
 * Refreshes the library screen: the search layout while a search is active, otherwise the current
 * tab.
 */
package unnamed;

import ir.zennetro.mybook.fragments.MyLibraryFragment;

public class LibraryRefreshTask implements Runnable {
    public final MyLibraryFragment fragment;

    public LibraryRefreshTask(MyLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.searchActive) {
            fragment.updateSearchLayout();
        } else {
            // Selecting the current tab again rebuilds its content.
            fragment.selectTab(fragment.currentTab);
        }
    }
}
