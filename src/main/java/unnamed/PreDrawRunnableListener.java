/*
 * Runs a Runnable once, just before the view's next draw. attach registers the listener both for
 * pre-draw and for attach state. The first onPreDraw removes both registrations before running the
 * action. Detaching the view from its window removes them without running the action.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public class PreDrawRunnableListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final View view;
    public final Runnable action;
    public ViewTreeObserver observer;

    public PreDrawRunnableListener(View view, Runnable runnable) {
        this.view = view;
        this.observer = view.getViewTreeObserver();
        this.action = runnable;
    }

    public static PreDrawRunnableListener attach(View view, Runnable runnable) {
        PreDrawRunnableListener listener = new PreDrawRunnableListener(view, runnable);
        view.getViewTreeObserver().addOnPreDrawListener(listener);
        view.addOnAttachStateChangeListener(listener);
        return listener;
    }

    @Override
    public boolean onPreDraw() {
        detach();
        action.run();
        // Returning true lets the current draw go ahead.
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        observer = view.getViewTreeObserver();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        detach();
    }

    public void detach() {
        // A ViewTreeObserver can stop being alive when the view's window changes. In that case
        // removal goes through the view's current observer instead of the stale saved one.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        view.removeOnAttachStateChangeListener(this);
    }
}
