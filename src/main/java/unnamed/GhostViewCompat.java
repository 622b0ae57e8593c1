/*
 * Wraps a View as a GhostViewHost that forwards visibility changes to it, and holds static slots
 * for reflective lookups of the platform's android.view.GhostView class and its methods.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

public class GhostViewCompat implements GhostViewHost {
    public static Method addGhostMethod;
    /**
     * Each Loaded flag records that its lookup was tried, so the lookup is not repeated
     * afterwards.
     */
    public static boolean addGhostMethodLoaded;
    public static Class<?> ghostViewClass;
    public static boolean ghostViewClassLoaded;
    public static Method removeGhostMethod;
    public static boolean removeGhostMethodLoaded;
    public final View view;

    public static void loadGhostViewClass() {
        if (!ghostViewClassLoaded) {
            try {
                ghostViewClass = Class.forName("android.view.GhostView");
            } catch (ClassNotFoundException e) {
            }
            // Set even when the class is missing, which leaves ghostViewClass null for good; users
            // must check for null.
            ghostViewClassLoaded = true;
        }
    }

    public GhostViewCompat(View view) {
        this.view = view;
    }

    @Override
    public void setVisibility(int visibility) {
        this.view.setVisibility(visibility);
    }

    @Override
    public void addGhostView(ViewGroup viewGroup, View view) {
    }
}
