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
            // Scrolls by the negative of the distance from the initial offset. For example, an
            // offset of 340 against an initial offset of 40 scrolls by -300.
            f.scrollList(0, -(f.getScrollOffset() - f.getInitialOffset()), 0);
        }
        for (int i = 0; i < fragment.tabReady.length; i++) {
            fragment.tabReady[i] = false;
        }
    }
}
