/*
 * When run, calls the fragment's callStartTransitionListener.
 */
package unnamed;

import android.support.v4.app.Fragment;

public class FragmentTransitionRunnable2 implements Runnable {
    public final Fragment fragment;

    public FragmentTransitionRunnable2(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.callStartTransitionListener();
    }
}
