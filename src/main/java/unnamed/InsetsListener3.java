package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/**
 * Window-insets listener that stores system insets on its InsetsFrameLayout, applies them, decides
 * whether the layout draws and consumes the insets.
 */
public class InsetsListener3 implements WindowInsetsListener {
    public final InsetsFrameLayout owner;

    public InsetsListener3(InsetsFrameLayout insetsFrameLayout) {
        this.owner = insetsFrameLayout;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // The Rect is created once and reused on later dispatches.
        if (this.owner.systemInsets == null) this.owner.systemInsets = new Rect();
        this.owner.systemInsets.set(
                windowInsetsCompat.getSystemWindowInsetLeft(),
                windowInsetsCompat.getSystemWindowInsetTop(),
                windowInsetsCompat.getSystemWindowInsetRight(),
                windowInsetsCompat.getSystemWindowInsetBottom()
        );
        this.owner.applyInsets(windowInsetsCompat);
        // The layout draws only on API 20 and later when system window insets exist and a
        // background is set; in any other case willNotDraw is true.
        this.owner.setWillNotDraw(!(
                Build.VERSION.SDK_INT >= 20
                        ? ((WindowInsets) windowInsetsCompat.a).hasSystemWindowInsets()
                        : false
        ) || this.owner.background == null);
        ViewCompatUtils.refresh(this.owner);
        // Returns the insets with the system window part consumed, so later views in the dispatch
        // do not get it.
        return windowInsetsCompat.consumeSystemWindowInsets();
    }
}
