/*
 * Handles dragging for SwipeDismissBehavior. One pointer at a time captures the view. Horizontal
 * moves are limited to one view width from where the drag started, on one side or both depending
 * on behavior.f, and vertical moves are blocked. The view fades as it slides. On release it
 * settles back at its start or a full width away, and a follow-up from behavior is posted while
 * settling continues.
 */
package unnamed;

import android.support.design.widget.SwipeDismissBehavior;
import android.view.View;
import android.view.ViewParent;

public class SwipeDismissDragCallback extends DragHelper.Callback {

    public final SwipeDismissBehavior behavior;

    /**
     * Left edge of the view when it was captured; clamping, dismissal and fading all measure from
     * it.
     */
    public int originalLeft;

    /**
     * -1 when no pointer holds the view. tryCaptureView refuses a new capture until onViewReleased
     * clears it.
     */
    public int capturedPointer = -1;

    public SwipeDismissDragCallback(SwipeDismissBehavior dismissBehavior) {
        this.behavior = dismissBehavior;
    }

    @Override
    public void onViewCaptured(View view, int pointerId) {
        capturedPointer = pointerId;
        originalLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            // Keeps ancestors from intercepting the rest of the gesture while this view is
            // dragged.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean tryCaptureView(View view, int pointerId) {
        return capturedPointer == -1 && behavior.a(view);
    }

    @Override
    public void onViewDragStateChanged(int state) {
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        // Returning the current top keeps the view from moving vertically.
        return child.getTop();
    }

    @Override
    public void onViewReleased(View child, float xvel, float yvel) {
        capturedPointer = -1;
        final int childWidth = child.getWidth();
        boolean dismiss = false;

        // A nonzero horizontal velocity decides by direction alone, and rtl mirrors it. With
        // behavior.f 0 in LTR, xvel 300 dismisses and -300 does not.
        if (xvel != 0) {
            final boolean rtl = ViewCompatUtils.getLayoutDirection(child) == View.LAYOUT_DIRECTION_RTL;
            if (behavior.f == 2) {
                // Either direction may dismiss
                dismiss = true;
            } else if (behavior.f == 0) {
                // We only allow dismissing from START-to-END (left-to-right in LTR)
                dismiss = rtl ? xvel < 0 : xvel > 0;
            } else if (behavior.f == 1) {
                // We only allow dismissing from END-to-START (right-to-left in LTR)
                dismiss = rtl ? xvel > 0 : xvel < 0;
            }
        } else {
            final int currentLeft = child.getLeft();
            final int distance = currentLeft - originalLeft;
            // Without velocity the distance decides: width 400 and behavior.g 0.5 give a threshold
            // of 200, so a move of 250 either way dismisses.
            final int thresholdDistance = Math.round(child.getWidth() * behavior.g);
            dismiss = Math.abs(distance) >= thresholdDistance;
        }

        final int finalLeft;
        if (dismiss) {
            final int left = child.getLeft();
            // The view settles one full width off on the side it sits on now. With originalLeft 0,
            // width 400 and left -50, it settles at -400.
            finalLeft = left < originalLeft
                    ? originalLeft - childWidth
                    : originalLeft + childWidth;
        } else {
            // Else, reset back to the original left
            finalLeft = originalLeft;
        }

        if (behavior.a.settleCapturedViewAt(finalLeft, child.getTop())) {
            // The follow-up runnable is posted only when settleCapturedViewAt returns true.
            ViewCompatUtils.postOnAnimation(child, behavior.new b(child, dismiss));
        }
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }

    @Override
    public int clampViewPositionHorizontal(View view, int left, int dx) {
        final boolean isRtl = ViewCompatUtils.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
        final int min;
        final int max;
        if (behavior.f == 0) {
            // We only allow dismissing START-TO-END, so we can only move if we're
            // moving left -> right
            if (isRtl) {
                min = originalLeft - view.getWidth();
                max = originalLeft;
            } else {
                min = originalLeft;
                max = originalLeft + view.getWidth();
            }
        } else if (behavior.f == 1) {
            // We only allow dismissing END-TO-START, so we can only move if we're
            // moving right -> left
            if (isRtl) {
                min = originalLeft;
                max = originalLeft + view.getWidth();
            } else {
                min = originalLeft - view.getWidth();
                max = originalLeft;
            }
        } else {
            // We allow dismissing in both directions
            min = originalLeft - view.getWidth();
            max = originalLeft + view.getWidth();
        }
        // Clamps to the range chosen above. With behavior.f 0, LTR, originalLeft 0 and width 400,
        // the range is 0 to 400, so left -30 becomes 0.
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
        // Fading starts at originalLeft + width × behavior.h and ends at originalLeft + width ×
        // behavior.i. With 0, 400, 0.1 and 0.6 the bounds are 40 and 240, and left 140 passes 1 -
        // 100/200 = 0.5 to SwipeDismissBehavior.a. Positions left of the start bound keep alpha 1.
        final float startAlphaSwipeDistance = originalLeft
                + child.getWidth() * behavior.h;
        final float endAlphaSwipeDistance = originalLeft
                + child.getWidth() * behavior.i;
        final float distance = left;

        if (distance <= startAlphaSwipeDistance) {
            child.setAlpha(1);
        } else if (distance >= endAlphaSwipeDistance) {
            child.setAlpha(0);
        } else {
            // We're within the alpha range, so calculate the fraction
            final float fraction = SwipeDismissBehavior.a(
                    0, 1f - (distance - startAlphaSwipeDistance)
                            / (endAlphaSwipeDistance - startAlphaSwipeDistance),
                    1);
            child.setAlpha(fraction);
        }
    }

}
