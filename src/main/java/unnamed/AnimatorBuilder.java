/*
 * Collects per-view animations and applies shared settings to each one when started. The fluent
 * setters store duration, interpolator and listener only while isStarted is false, so they must be
 * called before start2. start2 then copies them onto every ViewRef whose view can still be reached
 * and starts it. cancel cancels every animation and clears the flag, so the builder can be started
 * again.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public class AnimatorBuilder {
    public ViewLifecycleCallbacks listener;
    public Interpolator interpolator;
    public boolean isStarted;
    public final AnimatorListenerBase proxyListener = new BuilderListenerProxy(this);
    /**
     * -1 means no duration was set; start2 only pushes a value of zero or more, so setDuration(0)
     * still overrides the view's default.
     */
    public long duration = -1;
    public final ArrayList<ViewRef> animations = new ArrayList<>();

    public void cancel() {
        // Cancelling before start2, or twice in a row, does nothing, because the flag guards the
        // loop.
        if (!this.isStarted) {
            return;
        }
        Iterator<ViewRef> iterator = this.animations.iterator();
        while (iterator.hasNext()) {
            iterator.next().cancel();
        }
        this.isStarted = false;
    }

    public void start2() {
        // A second start2 without a cancel in between is ignored, so the settings are not applied
        // twice.
        if (this.isStarted) {
            return;
        }
        Iterator<ViewRef> iterator = this.animations.iterator();
        while (iterator.hasNext()) {
            ViewRef next = iterator.next();
            if (this.duration >= 0) {
                next.setDuration(this.duration);
            }
            if (this.interpolator != null) {
                View view = next.view.get();
                if (view != null) {
                    view.animate().setInterpolator(this.interpolator);
                }
            }
            // Each animation gets the same proxyListener, which was built with this builder,
            // rather than the stored listener itself. No listener is attached at all when none was
            // set.
            if (this.listener != null) {
                next.setListener(this.proxyListener);
            }
            // The reference is read again here; if the view is gone, this animation is skipped
            // without error.
            View view = next.view.get();
            if (view != null) {
                view.animate().start();
            }
        }
        this.isStarted = true;
    }

    public AnimatorBuilder setDuration(long duration) {
        if (!this.isStarted) {
            this.duration = duration;
        }
        return this;
    }

    public AnimatorBuilder setInterpolator2(Interpolator interpolator) {
        if (!this.isStarted) {
            this.interpolator = interpolator;
        }
        return this;
    }

    public AnimatorBuilder setListener(ViewLifecycleCallbacks listener) {
        if (!this.isStarted) {
            this.listener = listener;
        }
        return this;
    }
}
