package unnamed;

import ir.zennetro.mybook.fragments.MyLibraryFragment;

import java.util.ArrayList;

/**
 * Scrolls every tab list back to its initial offset, then clears all of the per-tab reset flags.
 */
public class ResetScrollRunnable implements Runnable {

    public final MyLibraryFragment fragment;

    public ResetScrollRunnable(MyLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {

        for (BaseListFragment f : (ArrayList<BaseListFragment>) fragment.tabFragments) {
            // Back to the initial state, header hidden: the first item at the top with the
            // spacer row above it scrolled away (as the snap in LibraryScrollListener), no animation.
            f.scrollToPosition(1, f.getFooterMinHeight(), 0);
        }
        for (int i = 0; i < fragment.tabReady.length; i++) {
            fragment.tabReady[i] = false;
        }
    }
}
