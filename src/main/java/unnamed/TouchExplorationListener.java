/*
 * Adapts a TouchExplorationStateListener to the platform accessibility listener and passes each
 * touch-exploration change to the wrapped layout. Equality and hash code come from the delegate,
 * so two wrappers of one delegate count as the same listener.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

public class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final TouchExplorationStateListener delegate;

    public TouchExplorationListener(TouchExplorationStateListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Exact class match: a subclass instance is never equal.
        if (o.getClass() == TouchExplorationListener.class) {
            if (this.delegate.equals(((TouchExplorationListener) o).delegate)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        // The delegate must be a LayoutTouchExplorationListener, or this cast throws.
        AccessibilityAwareLayout.applyTouchExplorationState(((LayoutTouchExplorationListener) this.delegate).layout, enabled);
    }
}
