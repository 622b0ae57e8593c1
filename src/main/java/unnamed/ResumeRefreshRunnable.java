package unnamed;

import ir.zennetro.mybook.fragments.MyLibraryFragment;

/**
 * Posted from onResume: refreshes the library tab once the resume has finished.
 */
public class ResumeRefreshRunnable implements Runnable {
    public final MyLibraryFragment fragment;

    public ResumeRefreshRunnable(MyLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // refreshCurrentTab itself skips a detached or paused fragment.
        fragment.refreshCurrentTab();
    }
}
