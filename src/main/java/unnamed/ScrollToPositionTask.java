package unnamed;

import android.widget.ListView;

/**
 * Posted by BaseListFragment.scrollToPosition: scrolls the list so the row at position sits offset
 * pixels below the top, over duration milliseconds.
 */
public class ScrollToPositionTask implements Runnable {
    public final BaseListFragment fragment;
    public final int position;
    public final int offset;
    public final int duration;

    public ScrollToPositionTask(BaseListFragment fragment, int position, int offset, int duration) {
        this.fragment = fragment;
        this.position = position;
        this.offset = offset;
        this.duration = duration;
    }

    @Override
    public void run() {
        ListView list = BaseListFragment.getListView(fragment);
        if (list != null)
            list.smoothScrollToPositionFromTop(position, offset, duration);
    }
}
