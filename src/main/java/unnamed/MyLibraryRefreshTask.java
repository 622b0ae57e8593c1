package unnamed;

import ir.zennetro.mybook.fragments.MyLibraryFragment;

/**
 * Posted task that turns off the library's refreshing indicator.
 */
public class MyLibraryRefreshTask implements Runnable {
    public final MyLibraryFragment fragment;

    public MyLibraryRefreshTask(MyLibraryFragment myLibraryFragment) {
        this.fragment = myLibraryFragment;
    }

    @Override
    public void run() {
        // The first view creation is over: later ones reuse the tabs and popups.
        this.fragment.needsInit = false;
    }
}
