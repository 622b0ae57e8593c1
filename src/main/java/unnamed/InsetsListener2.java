/*
 * Window-insets listener that hands each inset dispatch for the view to the stored
 * CoordinatorLayout's a method and returns whatever insets that call gives back.
 */
package unnamed;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;

public class InsetsListener2 implements OnApplyWindowInsetsListener {
    public final CoordinatorLayout behavior;

    public InsetsListener2(CoordinatorLayout coordinatorLayout) {
        this.behavior = coordinatorLayout;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return this.behavior.a(windowInsetsCompat);
    }
}
