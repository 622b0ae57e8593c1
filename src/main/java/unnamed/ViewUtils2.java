package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

import java.lang.reflect.Field;

/**
 * Picks a version-specific ViewTransitionHelper once in the static initializer and routes view
 * transform, bounds and alpha calls through it. The overlay getters choose their wrapper by API
 * 18. setViewVisibility changes a view's visibility bits without going through setVisibility.
 */
public class ViewUtils2 {
    public static Field viewFlagsField;
    public static boolean flagsAccessible;
    public static ViewTransitionHelper impl;
    public static final Property<View, Rect> clipBoundsProperty;
    public static final Property<View, Float> alphaProperty;

    static {
        // The highest level is tested first, because a device at API 22 also satisfies the 21 and
        // 19 checks.
        if (Build.VERSION.SDK_INT >= 22) {
            impl = new ViewTransitionApi22();
        } else if (Build.VERSION.SDK_INT >= 21) {
            impl = new ViewTransitionApi21();
        } else if (Build.VERSION.SDK_INT >= 19) {
            impl = new ViewTransitionApi19();
        } else {
            impl = new ViewTransitionHelper();
        }
        // These Property objects let animators drive alpha and clip bounds. The name strings only
        // label them.
        alphaProperty = new AlphaProperty(Float.class, "translationAlpha");
        clipBoundsProperty = new ClipBoundsProperty(Rect.class, "clipBounds");
    }

    public static ViewEventListener getViewOverlay(View view) {
        if (Build.VERSION.SDK_INT >= 18) {
            return new ViewOverlayWrapper(view);
        }
        // Below API 18 the overlay comes from ViewOverlayHelper.create.
        return ViewOverlayHelper.create(view);
    }

    public static float getTransitionAlpha(View view) {
        return ViewUtils2.impl.getTransitionAlpha(view);
    }

    public static WindowOverlay getWindowOverlay(View view) {
        if (Build.VERSION.SDK_INT >= 18) {
            return new WindowOverlayApi18(view);
        }
        // Below API 18 the legacy overlay is built from the view's window token alone.
        return new WindowOverlayLegacy(view.getWindowToken());
    }

    public static void setAnimationMatrix(View view, Matrix matrix) {
        ViewUtils2.impl.setAnimationMatrix(view, matrix);
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        ViewUtils2.impl.setViewBounds(view, left, top, right, bottom);
    }

    public static void setViewVisibility(View view, int visibility) {
        // the visibility bits of View.mViewFlags are written through reflection
        if (!ViewUtils2.flagsAccessible) {
            try {
                ViewUtils2.viewFlagsField = View.class.getDeclaredField("mViewFlags");
                ViewUtils2.viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException ex) {}
            ViewUtils2.flagsAccessible = true;
        }
        if (viewFlagsField != null) {
            try {
                int viewFlags = ViewUtils2.viewFlagsField.getInt(view);
                // 0xFFFFFFF3 clears bits 0xC, which hold INVISIBLE (4) and GONE (8), before the
                // new value is OR-ed in. For example, a GONE view given INVISIBLE ends with only 4
                // in those bits. Any other bits in visibility would be set too. Because the field
                // is written directly, setVisibility's redraw and layout requests never run. An
                // IllegalAccessException is swallowed and leaves the flags unchanged.
                ViewUtils2.viewFlagsField.setInt(view, (viewFlags & 0xFFFFFFF3) | visibility);
            } catch (IllegalAccessException ex2) {
            }
        }
    }
}
