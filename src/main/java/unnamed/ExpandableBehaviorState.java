/*
 * Keeps a view's expanded flag and expanded component id, and saves or restores them through a
 * Bundle. After an expanded state is restored, it asks a parent CoordinatorLayout to update the
 * views that depend on this one.
 */
package unnamed;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewParent;

public final class ExpandableBehaviorState {
    public final View view;
    public boolean expanded = false;
    public int expandedComponentId = 0;

    public ExpandableBehaviorState(BaseInterface dependency) {
        super();
        // The dependency must be a View, or this cast throws ClassCastException.
        this.view = (View) dependency;
    }

    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("expanded", this.expanded);
        bundle.putInt("expandedComponentIdHint", this.expandedComponentId);
        return bundle;
    }

    public void restoreState(Bundle bundle) {
        this.expanded = bundle.getBoolean("expanded", false);
        this.expandedComponentId = bundle.getInt("expandedComponentIdHint", 0);
        // A collapsed restore notifies nothing, and a parent that is not a CoordinatorLayout is
        // also skipped.
        if (this.expanded) {
            ViewParent parent = this.view.getParent();
            if (parent instanceof CoordinatorLayout) {
                ((CoordinatorLayout) parent).dispatchDependentViewsChanged(this.view);
            }
        }
    }
}
