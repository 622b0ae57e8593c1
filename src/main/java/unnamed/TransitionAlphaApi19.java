/*
 * Reads and writes a view's transition alpha by calling View's declared setTransitionAlpha and
 * getTransitionAlpha through reflection. Each method is looked up once and kept in static fields
 * shared by every instance. If a lookup fails, writes fall back to plain alpha, and reads fall
 * back to plain alpha divided by a non-transition alpha saved in the view's tag. Saving and
 * clearing that alpha do nothing here.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TransitionAlphaApi19 extends TransitionAlphaBase {
    public static boolean setTransitionAlphaFetched;
    public static Method setTransitionAlphaMethod;
    public static boolean getTransitionAlphaFetched;
    public static Method getTransitionAlphaMethod;

    @Override
    public void setTransitionAlpha(View view, float alpha) {
        if (!setTransitionAlphaFetched) {
            try {
                setTransitionAlphaMethod = View.class.getDeclaredMethod("setTransitionAlpha", float.class);
                setTransitionAlphaMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
            }
            // The flag is set even when the lookup failed, so a missing method is never looked up
            // again and the fallback is used from then on.
            setTransitionAlphaFetched = true;
        }
        Method method = setTransitionAlphaMethod;
        if (method != null) {
            try {
                method.invoke(view, alpha);
                return;
            } catch (IllegalAccessException e) {
                // An access failure returns without setting any alpha, unlike a missing method,
                // which falls back to setAlpha.
                return;
            } catch (InvocationTargetException e) {
                // An exception thrown by setTransitionAlpha itself is rethrown as an unchecked
                // exception wrapping its cause.
                throw new RuntimeException(e.getCause());
            }
        }
        view.setAlpha(alpha);
    }

    @Override
    public float getTransitionAlpha(View view) {
        if (!getTransitionAlphaFetched) {
            try {
                getTransitionAlphaMethod = View.class.getDeclaredMethod("getTransitionAlpha");
                getTransitionAlphaMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
            }
            getTransitionAlphaFetched = true;
        }
        Method method = getTransitionAlphaMethod;
        if (method != null) {
            try {
                // An access failure here falls through to the tag-based fallback below.
                return ((Float) method.invoke(view)).floatValue();
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e2) {
                throw new RuntimeException(e2.getCause());
            }
        }
        // Divide out the alpha saved in the view's tag, if any.
        Float f = (Float) view.getTag(TransitionIds.save_non_transition_alpha);
        if (f != null) {
            // A view alpha of 0.3 with 0.6 saved gives a transition alpha of 0.5.
            return view.getAlpha() / f.floatValue();
        }
        return view.getAlpha();
    }

    @Override
    public void clearNonTransitionAlpha(View view) {
    }

    @Override
    public void saveNonTransitionAlpha(View view) {
    }
}
