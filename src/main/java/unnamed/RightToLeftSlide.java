package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Horizontal slide toward the end edge: to the left in right-to-left
 * layouts, to the right otherwise.
 */
public final class RightToLeftSlide extends SlideTransition.SlideCalculatorBase {
    public RightToLeftSlide() {
        super(null);
    }

    @Override
    public float getSlideTranslation(ViewGroup host, View view) {
        boolean isRtl = (ViewCompatUtils.getLayoutDirection(host) == View.LAYOUT_DIRECTION_RTL);
        return isRtl?view.getTranslationX() - host.getWidth() :view.getTranslationX() +  host.getWidth();
    }
}
