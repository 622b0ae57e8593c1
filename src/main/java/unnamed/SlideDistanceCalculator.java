/*
 * Computes a horizontal slide position one container width toward the start edge.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class SlideDistanceCalculator extends SlideTransition.SlideCalculatorBase {

    public SlideDistanceCalculator() {
        super(null);
    }

    @Override // SlideTransition.SlideCalculatorBase
    public float calculateDistance(ViewGroup viewGroup, View view) {
        // Layout direction 1 is right-to-left; for example, width 400 and translation 0 give -400
        // in LTR and 400 in RTL.
        boolean isRtl = ViewCompat.getLayoutDirection(viewGroup) == 1;
        return isRtl ? view.getTranslationX() + viewGroup.getWidth()
                : view.getTranslationX() - viewGroup.getWidth();
    }
}
