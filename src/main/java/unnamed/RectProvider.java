/*
 * Transition provider that returns the Rect given at construction, whatever the transition.
 */
package unnamed;

import android.graphics.Rect;

public class RectProvider extends BaseTransition.Provider {
    public final Rect rect;

    public RectProvider(TransitionHost owner, Rect rect) {
        super();
        this.rect = rect;
    }

    @Override
    public Rect getRect(BaseTransition transition) {
        return this.rect;
    }
}
