/*
 * When the anchor view detaches, removes the popup's global layout listener and then unregisters
 * itself, so it runs once per registration.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public class ViewTreeObserverDetachListener implements View.OnAttachStateChangeListener {
    public final CascadingMenuPopup owner;

    public ViewTreeObserverDetachListener(CascadingMenuPopup cascadingMenuPopup) {
        this.owner = cascadingMenuPopup;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewAttachedToWindow(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewDetachedFromWindow(View view) {
        ViewTreeObserver viewTreeObserver = this.owner.treeObserver;
        if (viewTreeObserver != null) {
            // A dead observer cannot be used, so the view's current observer replaces it before
            // the removal.
            if (!viewTreeObserver.isAlive()) {
                this.owner.treeObserver = view.getViewTreeObserver();
            }
            CascadingMenuPopup cascadingMenuPopup = this.owner;
            cascadingMenuPopup.treeObserver.removeGlobalOnLayoutListener(cascadingMenuPopup.globalLayoutListener);
        }
        view.removeOnAttachStateChangeListener(this);
    }
}
