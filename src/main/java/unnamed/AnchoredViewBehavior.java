/*
 * Sizes and places a child of a CoordinatorLayout directly below an anchor view that each subclass
 * picks through findAnchor. onMeasureChild handles only match_parent and wrap_content heights. It
 * makes the child as tall as the available height minus the anchor's measured height plus
 * getChildHeight(anchor). layoutChild then puts the child under the anchor's bottom edge, applies
 * its gravity, shifts it up by getAnchorOffset and stores the resulting gap in currentOffset.
 * Subclasses may override getAnchorRatio and getChildHeight to change the shift and the height.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

public abstract class AnchoredViewBehavior extends OffsetViewBehavior<View> {
    /**
     * Upper bound, in pixels, for the upward shift from getAnchorOffset; zero turns the shift off.
     */
    public int anchorGap;
    /**
     * Both Rects are reused by every layoutChild call, so no Rect is allocated per layout pass.
     */
    public final Rect childBounds;
    /**
     * Gap between the child's gravity-placed top and the anchor's bottom, taken before the upward
     * shift; reset to 0 when there is no anchor.
     */
    public int currentOffset;
    public final Rect resultBounds;

    public int getChildHeight(View child) {
        return child.getMeasuredHeight();
    }

    public abstract View findAnchor(List<View> list);

    public float getAnchorRatio(View anchor) {
        return 1.0f;
    }

    public final int getCurrentOffset() {
        return this.currentOffset;
    }

    public final int getAnchorGap() {
        return this.anchorGap;
    }

    public final void setAnchorGap(int i) {
        this.anchorGap = i;
    }

    public AnchoredViewBehavior() {
        this.childBounds = new Rect();
        this.resultBounds = new Rect();
        this.currentOffset = 0;
    }

    public AnchoredViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.childBounds = new Rect();
        this.resultBounds = new Rect();
        this.currentOffset = 0;
    }

    public final int getAnchorOffset(View anchor) {
        int i = this.anchorGap;
        // A zero gap returns early without calling getAnchorRatio.
        if (i == 0) {
            return 0;
        }
        // The ratio times the gap is truncated to int, so the default ratio 1.0 with gap 40 gives
        // 40. The result goes to AnimatorCompat.clamp with bounds 0 and anchorGap.
        return AnimatorCompat.clamp((int) (getAnchorRatio(anchor) * ((float) i)), 0, this.anchorGap);
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        int height = child.getLayoutParams().height;
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT. Fixed heights, or no anchor, return false,
        // which leaves measuring to the parent.
        if (height == -1 || height == -2) {
            View anchor = findAnchor(parent.b(child));
            if (anchor != null) {
                // When ViewHelper reports the anchor but not the child, the child is flagged. If
                // the flag holds afterwards, a layout is requested and measuring stops by
                // returning true.
                if (ViewHelper.isLaidOut(anchor) && !ViewHelper.isLaidOut(child)) {
                    ViewHelper.setLaidOut(child, true);
                    if (ViewHelper.isLaidOut(child)) {
                        child.requestLayout();
                        return true;
                    }
                }
                int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                // An UNSPECIFIED spec carries size 0, so the parent's current height is used
                // instead.
                if (availableHeight == 0) {
                    availableHeight = parent.getHeight();
                }
                // 1073741824 is EXACTLY and Integer.MIN_VALUE is AT_MOST. With the default
                // getChildHeight the anchor's height cancels out, so an available height of 1000
                // gives 1000.
                parent.a(child, parentWidthMeasureSpec, widthUsed, View.MeasureSpec.makeMeasureSpec((availableHeight - anchor.getMeasuredHeight()) + getChildHeight(anchor), height == -1 ? 1073741824 : Integer.MIN_VALUE), heightUsed);
                return true;
            }
        }
        return false;
    }

    @Override
    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // The list from parent.b(child) is what findAnchor chooses from. When no anchor is found,
        // parent.c lays the child out and the offset is reset.
        View anchor = findAnchor(parent.b(child));
        if (anchor != null) {
            CoordinatorLayout.e lp = (CoordinatorLayout.e) child.getLayoutParams();
            Rect childBounds = this.childBounds;
            // The bounds start at the anchor's bottom plus the top margin and reach one parent
            // height further down. For example, anchor bottom 200 and parent height 1000, with no
            // padding or margins, give top 200 and bottom 1200.
            childBounds.set(parent.getPaddingLeft() + lp.leftMargin, anchor.getBottom() + lp.topMargin, parent.getWidth() - parent.getPaddingRight() - lp.rightMargin, anchor.getBottom() + parent.getHeight() - parent.getPaddingBottom() - lp.bottomMargin);
            WindowInsetsWrapper parentInsets = parent.getLastWindowInsets();
            // Only the left and right system-window insets are applied, and only while the parent
            // is flagged by ViewHelper and the child is not.
            if (parentInsets != null && ViewHelper.isLaidOut(parent) && !ViewHelper.isLaidOut(child)) {
                childBounds.left += parentInsets.getSystemWindowInsetLeft();
                childBounds.right -= parentInsets.getSystemWindowInsetRight();
            }
            Rect resultBounds = this.resultBounds;
            int i = lp.c;
            if (i == 0) {
                // 8388659 is Gravity.TOP | Gravity.START, used when the layout params carry no
                // gravity.
                i = 8388659;
            }
            MediaKeyState.applyGravity(i, child.getMeasuredWidth(), child.getMeasuredHeight(), childBounds, resultBounds, layoutDirection);
            int anchorOffset = getAnchorOffset(anchor);
            // The gravity result is moved up by the anchor offset so the child overlaps the anchor
            // by that many pixels.
            child.layout(resultBounds.left, resultBounds.top - anchorOffset, resultBounds.right, resultBounds.bottom - anchorOffset);
            // For example, a gravity-placed top of 212 under an anchor bottom of 200 stores 12,
            // whatever the shift was.
            this.currentOffset = resultBounds.top - anchor.getBottom();
            return;
        }
        parent.c(child, layoutDirection);
        this.currentOffset = 0;
    }
}
