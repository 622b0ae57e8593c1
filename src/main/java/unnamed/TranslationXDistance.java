/*
 * Gives a view's off-screen x as its translationX minus the group width, so 0 and 1080 give -1080.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class TranslationXDistance extends DistanceCalculator {
    public TranslationXDistance() {
        super((DistanceCalculator)null);
    }

    @Override
    public float getOffscreenX(ViewGroup group, View view) {
        return view.getTranslationX() - (float)group.getWidth();
    }
}
