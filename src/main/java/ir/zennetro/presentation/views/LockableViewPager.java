/*
 * A ViewPager whose swiping can be switched off through pagingEnabled, which is true after either
 * constructor.
 */
package ir.zennetro.presentation.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class LockableViewPager extends ViewPager {

    public boolean pagingEnabled;

    public LockableViewPager(Context context) {
        super(context);
        this.pagingEnabled = true;
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pagingEnabled = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With paging off, the && short-circuits before super, so the pager neither intercepts nor
        // handles touches and never starts a drag.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    /**
     * Takes effect on the next touch event; no page change is made here.
     */
    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}
