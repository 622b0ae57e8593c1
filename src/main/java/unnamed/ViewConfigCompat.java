/*
 * Reads scaled view configuration values, with fallbacks for older Android releases. Each getter
 * calls the platform method when the running SDK has it, and otherwise derives a value. Hover slop
 * falls back to half the touch slop. Scroll factors fall back to a reflected hidden method on API
 * 25, or else to the theme's listPreferredItemHeight. Menu shortcuts fall back to a framework
 * boolean resource.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class ViewConfigCompat {

    public static Method getScaledScrollFactorMethod;

    static {
        // The reflective lookup is tried only on API 25. A failed lookup leaves the field null,
        // and getScrollFactor then skips it.
        if (Build.VERSION.SDK_INT == 25) {
            try {
                getScaledScrollFactorMethod =
                        ViewConfiguration.class.getDeclaredMethod("getScaledScrollFactor");
            } catch (Exception e) {
            }
        }
    }

    @Deprecated
    public static int getPagingTouchSlop(ViewConfiguration config) {
        return config.getScaledPagingTouchSlop();
    }

    public static int getHoverSlop(ViewConfiguration config) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return config.getScaledHoverSlop();
        }
        // For example, a touch slop of 15 px gives 7, because integer division truncates.
        return config.getScaledTouchSlop() / 2;
    }

    public static float getHorizontalScrollFactor(ViewConfiguration config, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return config.getScaledHorizontalScrollFactor();
        }
        return getScrollFactor(config, context);
    }

    public static float getVerticalScrollFactor(ViewConfiguration config, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return config.getScaledVerticalScrollFactor();
        }
        return getScrollFactor(config, context);
    }

    public static float getScrollFactor(ViewConfiguration config, Context context) {
        // The field is set only on API 25, so only that level reaches the reflective call. A
        // failing invoke falls through to the theme lookup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && getScaledScrollFactorMethod != null) {
            try {
                // The hidden method returns an Integer, which is unboxed and widened to float.
                return (Integer) getScaledScrollFactorMethod.invoke(config);
            } catch (Exception e) {
            }
        }

        TypedValue value = new TypedValue();
        // Resolves the list item height attribute and converts it to pixels for the current
        // display metrics; the result is 0 when the theme lacks the attribute.
        if (context.getTheme().resolveAttribute(
                android.R.attr.listPreferredItemHeight, value, true)) {
            return value.getDimension(context.getResources().getDisplayMetrics());
        } else {
            return 0.0f;
        }
    }

    public static boolean shouldShowMenuShortcuts(ViewConfiguration config, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return config.shouldShowMenuShortcutsWhenKeyboardPresent();
        } else {
            Resources res = context.getResources();
            // Below API 28 the framework bool is looked up by name. getIdentifier returns 0 when
            // the resource is absent, and the result is then false.
            int id = res.getIdentifier(
                    "config_showMenuShortcutsWhenKeyboardPresent", "bool", "android");
            return id != 0 && res.getBoolean(id);
        }
    }
}
