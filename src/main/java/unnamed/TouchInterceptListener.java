/*
 * Item-touch listener for a RecyclerView that never takes touches for itself; it only stops the
 * list's parent and grandparent from stealing move gestures. The FilterHeader passed to the
 * constructor is not kept.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

public class TouchInterceptListener implements RecyclerView.OnItemTouchListener {
    public TouchInterceptListener(QuoteListFragment.FilterHeader filterHeader) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // On a move, keep the parent and grandparent from taking over the gesture
        if (motionEvent.getAction() == 2 && recyclerView.getParent() != null) {
            // Action 2 is MotionEvent.ACTION_MOVE; the request is repeated on every move event of
            // the gesture.
            recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
            if (recyclerView.getParent().getParent() != null) {
                recyclerView.getParent().getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        // Returning false leaves every touch to the RecyclerView and its children; RecyclerView
        // then never routes events to this listener's onTouchEvent.
        return false;
    }
}
