/*
 * Slide calculator whose gone offset is the parent's width plus the view's current horizontal
 * translation. For example, width 1080 and translation 20 give 1100.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class SlideTranslationCalculator extends SlideTransition.SlideCalculatorBase {
    public SlideTranslationCalculator() {
        super(null);
    }

    @Override
    public float computeGoneOffset(ViewGroup viewGroup, View view) {
        return viewGroup.getWidth() + view.getTranslationX(); }
}
