/*
 * Sets a view's four edges by calling View's setLeftTopRightBottom through reflection, looked up
 * once and cached in statics shared by all instances.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewLayoutHelper extends ViewHelper {
    public static boolean lookupDone;
    public static Method layoutMethod;

    @Override
    public void layout(View view, int left, int top, int right, int bottom) {
        // The lookup runs only once: if the method is absent, lookupDone still becomes true,
        // layoutMethod stays null and later calls do nothing.
        if (!lookupDone) {
            try {
                layoutMethod = View.class.getDeclaredMethod("setLeftTopRightBottom",
                        new Class<?>[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE});
                layoutMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
            }

            lookupDone = true;
        }

        if (layoutMethod != null) {
            try {
                layoutMethod.invoke(view, left, top, right, bottom);
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
                // An exception thrown by setLeftTopRightBottom itself is rethrown as the cause of
                // a RuntimeException.
                throw new RuntimeException(e.getCause());
            }
        }

    }
}
