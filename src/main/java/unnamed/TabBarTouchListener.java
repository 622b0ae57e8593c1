package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import ir.zennetro.mybook.fragments.bookDetails.viewHolders.BookDetailsIndicatorViewHolder;

/**
 * Touch handler of the details tab bar. A tap that lands between the tab buttons (anywhere over
 * the bar's height) switches to the tab whose column it falls in; a drag longer than the touch
 * slop is not a tap.
 */
public class TabBarTouchListener implements View.OnTouchListener {
    public final BookDetailsAdapter adapter;
    public final BookDetailsIndicatorViewHolder holder;
    public float downX, downY;
    public boolean tapping;

    public TabBarTouchListener(BookDetailsAdapter adapter, BookDetailsIndicatorViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                tapping = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = BookDetailsAdapter.getTouchSlop(adapter);
                if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop)
                    tapping = false;
                return tapping;
            case MotionEvent.ACTION_UP:
                if (!tapping)
                    return false;
                tapping = false;
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (contains(view, holder.detailsTabBtn, BookDetailsAdapter.getTabBoundsFirst(adapter), x, y)) {
                    BookDetailsAdapter.switchTab(adapter, 0);
                } else if (contains(view, holder.commentsTabBtn, BookDetailsAdapter.getTabBoundsSecond(adapter), x, y)) {
                    BookDetailsAdapter.switchTab(adapter, 1);
                } else if (contains(view, holder.tocTabBtn, BookDetailsAdapter.getTabBoundsThird(adapter), x, y)) {
                    BookDetailsAdapter.switchTab(adapter, 2);
                } else if (contains(view, holder.quotesTabBtn, BookDetailsAdapter.getTabBoundsFourth(adapter), x, y)) {
                    BookDetailsAdapter.switchTab(adapter, 3);
                } else {
                    return false;
                }
                view.performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                tapping = false;
                return false;
        }
        return false;
    }

    /**
     * Fills bounds with the tab's column in the bar's coordinates, from the top of the bar down
     * to the bar height, and tests the point against it. Hidden tabs never match.
     */
    public final boolean contains(View bar, View tab, Rect bounds, int x, int y) {
        if (tab == null || tab.getVisibility() != View.VISIBLE) {
            bounds.setEmpty();
            return false;
        }
        // Window locations work whether or not the tab sits inside the bar view.
        int[] barLocation = new int[2];
        int[] tabLocation = new int[2];
        bar.getLocationInWindow(barLocation);
        tab.getLocationInWindow(tabLocation);
        int left = tabLocation[0] - barLocation[0];
        int top = tabLocation[1] - barLocation[1];
        bounds.set(left, top, left + tab.getWidth(), top + tab.getHeight());
        bounds.top = 0;
        bounds.bottom = Math.max(bounds.bottom, BookDetailsAdapter.getBar(adapter));
        return bounds.contains(x, y);
    }
}
