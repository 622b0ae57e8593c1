/*
 * Removes a watcher's global layout listener once the watched view leaves its window, then
 * unregisters itself so this cleanup runs only once.
 */
package unnamed;

import android.view.View;

public class ViewDetachListener implements View.OnAttachStateChangeListener {
    public final GlobalLayoutWatcher watcher;

    public ViewDetachListener(final GlobalLayoutWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onViewAttachedToWindow(final View view) {
        // just ignore it ...
    }

    @Override
    public void onViewDetachedFromWindow(final View view) {
        if (this.watcher.viewTreeObserver != null) {
            // A ViewTreeObserver that is no longer alive throws when listeners are removed from
            // it, so the view's current observer takes its place first.
            if (!this.watcher.viewTreeObserver.isAlive()) {
                this.watcher.viewTreeObserver = view.getViewTreeObserver();
            }
            this.watcher.viewTreeObserver.removeGlobalOnLayoutListener(this.watcher.listener);
        }
        view.removeOnAttachStateChangeListener(this);
    }
}
