package unnamed;

import ir.zennetro.mybook.fragments.MyLibraryFragment;

public class RefreshItemsRunnable implements Runnable {
    public final MyLibraryFragment fragment;

    public RefreshItemsRunnable(MyLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Gives every tab fragment the library fragment's tabListener as its scroll listener.
        for (BaseListFragment fragment : MyLibraryFragment.getTabFragments(this.fragment)) {
            fragment.setOnScrollChangedListener(this.fragment.tabListener);
        }
    }
}
