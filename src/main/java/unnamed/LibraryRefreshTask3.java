package unnamed;

import ir.zennetro.mybook.fragments.MyLibraryFragment;

public class LibraryRefreshTask3 implements Runnable {
    public final MyLibraryFragment fragment;

    public LibraryRefreshTask3(MyLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        MyLibraryFragment.setLoading(this.fragment, false);
        MyLibraryFragment.refreshLibrary(this.fragment);
    }
}
