/*
 * Calls BottomAppBar.a with the bar, menu view, menu index and visibility flag when an animation
 * finishes, unless that animation was cancelled.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.design.bottomappbar.BottomAppBar;
import android.support.v7.widget.ActionMenuView;

public class BottomAppBarAnimationListener extends AnimatorListenerAdapter
{
    public final BottomAppBar bar;
    public final ActionMenuView view;
    public final int menuIndex;
    public final boolean visible;

    /**
     * Needed because Animator also calls onAnimationEnd after a cancel. The flag is never reset,
     * so an instance serves a single animation run.
     */
    public boolean cancelled;

    public BottomAppBarAnimationListener(BottomAppBar bar, ActionMenuView view, int menuIndex,
                                         boolean visible) {
        this.bar = bar;
        this.view = view;
        this.menuIndex = menuIndex;
        this.visible = visible;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled)
            BottomAppBar.a(bar, view, menuIndex, visible);
    }
}
