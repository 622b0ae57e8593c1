package unnamed;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * Lays a child out through the coordinator, then reapplies stored offsets so they survive each
 * layout pass.
 */
public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public ViewOffsetHelper viewOffsetHelper;
    public int pendingTopOffset = 0;
    public int pendingLeftOffset = 0;

    public ViewOffsetBehavior() {
        super();
    }

    public ViewOffsetBehavior(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(final CoordinatorLayout parent,
                                 final V child, final int layoutDirection) {
        // First let the parent lay it out
        layoutChild(parent, child, layoutDirection);

        // Create the helper, if needed
        if (viewOffsetHelper == null) {
            // The helper is bound to the first child laid out and is never replaced.
            viewOffsetHelper = new ViewOffsetHelper(child);
        }
        // Now let the helper initialize itself
        viewOffsetHelper.layoutTop = viewOffsetHelper.view.getTop();
        // The base position is recorded after layout, so stored offsets are applied relative to
        // the new position.
        viewOffsetHelper.layoutLeft = viewOffsetHelper.view.getLeft();
        viewOffsetHelper.updateOffsets();

        // An offset set before the first layout is held and applied here; zero means nothing is
        // pending, so a pending zero cannot be told apart.
        if (pendingTopOffset != 0) {
            // If we have some pending offset, apply it now
            viewOffsetHelper.setTopAndBottomOffset(pendingTopOffset);
            pendingTopOffset = 0;
        }

        // Nothing in this class sets this field, so only other code can make it nonzero.
        if (pendingLeftOffset != 0) {
            // If we have some pending offset, apply it now
            if (viewOffsetHelper.leftAndRightOffset != pendingLeftOffset) {
                viewOffsetHelper.leftAndRightOffset = pendingLeftOffset;
                viewOffsetHelper.updateOffsets();
            }
            pendingLeftOffset = 0;
        }

        return true;
    }

    public void layoutChild(final CoordinatorLayout parent, final V child,
                            final int layoutDirection) {
        // Let the parent lay it out by default
        parent.c(child, layoutDirection);
    }

    public int getTopAndBottomOffset() {
        return viewOffsetHelper != null ? viewOffsetHelper.topAndBottomOffset : 0;
    }

    /**
     * Returns false whenever no helper exists yet; the offset is then kept and applied on the next
     * layout.
     */
    public boolean setTopAndBottomOffset(int offset) {
        if (viewOffsetHelper != null) {
            return viewOffsetHelper.setTopAndBottomOffset(offset);
        } else {
            pendingTopOffset = offset;
        }
        return false;
    }
}
