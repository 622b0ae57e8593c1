/*
 * Pairs a scene root with an enter action. getCurrentScene reads the scene stored as a view tag
 * and returns null if none was set.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class TransitionScene {
    public ViewGroup sceneRoot;
    public Runnable enterAction;

    public static TransitionScene getCurrentScene(View view) {
        return (TransitionScene) view.getTag(xe.transition_current_scene);
    }
}
