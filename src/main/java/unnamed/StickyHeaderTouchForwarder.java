/*
 * Touch listener that passes every event to a delegate and returns the delegate's answer on
 * whether the event was consumed. It reports the sticky-headers list view as the touched view
 * instead of v.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import ir.zennetro.presentation.components.stickyListHeaders.StickyListHeadersListView;

public class StickyHeaderTouchForwarder implements View.OnTouchListener {
    public final View.OnTouchListener delegate;
    public final StickyListHeadersListView listView;

    public StickyHeaderTouchForwarder(StickyListHeadersListView listView, View.OnTouchListener delegate) {
        this.listView = listView;
        this.delegate = delegate;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return this.delegate.onTouch(this.listView, event);
    }
}
