/*
 * On each frame, recomputes the header and footer offsets as start plus change times the
 * interpolated time, stores each through the fragment's setter, and applies the returned value as
 * the top or bottom margin.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Moves a BaseListFragment's floating header and footer from a start offset by a change (the
 * speed) over the animation's run, e.g. start -30 and change -90 ends at -120.
 */
public class OffsetAnimation extends Animation {
    public final BaseListFragment fragment;
    public final float headerStart;
    public final float headerChange;
    public final float footerStart;
    public final float footerChange;

    public OffsetAnimation(BaseListFragment fragment, float headerStart, float headerChange, float footerStart, float footerChange) {
        this.fragment = fragment;
        this.headerStart = headerStart;
        this.headerChange = headerChange;
        this.footerStart = footerStart;
        this.footerChange = footerChange;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (BaseListFragment.hasHeader(fragment)) {
            // Example: start -30, change -90 and interpolated time 0.5 give -30 + -45 = -75; the
            // int cast truncates toward zero, so -74.6 would become -74.
            int offset = BaseListFragment.setHeaderOffset(fragment, (int) (headerStart + headerChange * interpolatedTime));
            BaseListFragment.getHeaderParams(fragment).topMargin = offset;
            // The same params object is set again so that the changed margin triggers a new layout
            // pass.
            BaseListFragment.getHeaderContent(fragment).setLayoutParams(BaseListFragment.getHeaderParams(fragment));
        }
        if (BaseListFragment.hasFooter(fragment)) {
            int offset = BaseListFragment.setFooterOffset(fragment, (int) (footerStart + footerChange * interpolatedTime));
            BaseListFragment.getFooterParams(fragment).bottomMargin = offset;
            BaseListFragment.getFooterContent(fragment).setLayoutParams(BaseListFragment.getFooterParams(fragment));
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
