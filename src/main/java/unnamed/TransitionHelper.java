/*
 * Runs a delayed transition on a view hierarchy. beginDelayedTransition pauses transitions already
 * running on the root and captures start values at once. It then registers a TransitionStarter. On
 * the next pre-draw, after the caller's view changes, the starter captures end values, resumes the
 * paused transitions and plays the new one. Two pieces of state are shared: sceneRoots, a static
 * list of roots with a pending start, and a per-thread, weakly held map from each root to its
 * running transitions. If the root detaches before drawing, the pending start is cancelled
 * instead.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class TransitionHelper {

    /**
     * Used when the caller passes null; each call clones it, so this shared instance is not the
     * one registered or played.
     */
    public static BaseTransition defaultTransition = new DefaultBehavior();
    /**
     * Held weakly per thread, so the map can be collected when unused and is then rebuilt empty by
     * getRunningTransitions.
     */
    public static ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<BaseTransition>>>> runningTransitionsRef = new ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<BaseTransition>>>>();
    /**
     * A root stays here from beginDelayedTransition until onPreDraw or detach removes it; while
     * listed, further begin calls for it are ignored.
     */
    public static ArrayList<ViewGroup> sceneRoots = new ArrayList<>();


    /**
     * Returns this thread's cached map, or creates and caches a new empty one if none was stored
     * or the weak reference was cleared.
     */
    public static ArrayMap<ViewGroup, ArrayList<BaseTransition>> getRunningTransitions() {
        WeakReference<ArrayMap<ViewGroup, ArrayList<BaseTransition>>> runningTransitionsWeak = runningTransitionsRef.get();
        if (runningTransitionsWeak != null) {
            ArrayMap<ViewGroup, ArrayList<BaseTransition>> runningTransitions = runningTransitionsWeak.get();
            if (runningTransitions != null) {
                return runningTransitions;
            }
        }
        ArrayMap<ViewGroup, ArrayList<BaseTransition>> runningTransitions = new ArrayMap<>();
        runningTransitionsWeak = new WeakReference<>(runningTransitions);
        runningTransitionsRef.set(runningTransitionsWeak);
        return runningTransitions;
    }

    public static void beginDelayedTransition(ViewGroup sceneRoot, BaseTransition transition) {
        // Skips a root that already has a pending start or has not been laid out yet, so each root
        // gets at most one pending transition at a time.
        if (sceneRoots.contains(sceneRoot) || !ViewCompatUtils.isLaidOut(sceneRoot)) {
            return;
        }
        sceneRoots.add(sceneRoot);
        if (transition == null) {
            transition = defaultTransition;
        }

        // Works on a clone, so the object passed in is not the one that captures values or is
        // handed to the starter.
        BaseTransition transitionClone = transition.clone();

        ArrayMap<ViewGroup, ArrayList<BaseTransition>> runningTransitions = TransitionHelper.getRunningTransitions();
        ArrayList<BaseTransition> currentTransitions = runningTransitions.get(sceneRoot);
        // These are paused before start values are captured and resumed in onPreDraw after end
        // values are captured.
        if (currentTransitions != null && currentTransitions.size() > 0) {
            for (BaseTransition runningTransition : currentTransitions) {
                runningTransition.pause(sceneRoot);
            }
        }
        if (transitionClone != null) {
            // Start values (true) are taken now, before the caller changes the views.
            transitionClone.captureValues(sceneRoot, true);
        }

        TransitionScene scene = TransitionScene.getCurrentScene(sceneRoot);
        if (scene != null) {
            // The enter action runs only if the scene is still current for its own root; the scene
            // tag is cleared afterwards either way.
            if (TransitionScene.getCurrentScene(scene.sceneRoot) == scene) {
                Runnable enterAction = scene.enterAction;
                if (enterAction != null) {
                    enterAction.run();
                }
            }
        }

        sceneRoot.setTag(TransitionResources.transition_current_scene, null);

        if (transitionClone != null) {
            // The starter listens for both pre-draw and detach; whichever comes first removes both
            // listeners.
            TransitionStarter starter = new TransitionStarter(transitionClone, sceneRoot);
            sceneRoot.addOnAttachStateChangeListener(starter);
            sceneRoot.getViewTreeObserver().addOnPreDrawListener(starter);
        }
    }

    static class TransitionStarter implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

        public BaseTransition transition;
        public ViewGroup sceneRoot;

        public TransitionStarter(BaseTransition transition, ViewGroup sceneRoot) {
            this.transition = transition;
            this.sceneRoot = sceneRoot;
        }

        public boolean onPreDraw() {
            // Both listeners are removed first, so the starter acts at most once.
            sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
            sceneRoot.removeOnAttachStateChangeListener(this);
            // If the root was already removed from sceneRoots, nothing is started and the draw
            // proceeds.
            if (!sceneRoots.remove(sceneRoot)) {
                return true;
            }
            final ArrayMap<ViewGroup, ArrayList<BaseTransition>> runningTransitions = TransitionHelper.getRunningTransitions();
            ArrayList<BaseTransition> currentTransitions = runningTransitions.get(sceneRoot);
            ArrayList<BaseTransition> previousRunningTransitions = null;
            if (currentTransitions == null) {
                currentTransitions = new ArrayList<>();
                runningTransitions.put(sceneRoot, currentTransitions);
            } else if (currentTransitions.size() > 0) {
                // The snapshot is taken before the new transition is added, so only transitions
                // that were already running get resumed below.
                previousRunningTransitions = new ArrayList<>(currentTransitions);
            }
            currentTransitions.add(transition);
            transition.addListener(new TransitionRunnable(this, runningTransitions));

            // End values (false) are taken on this pre-draw, after the caller's changes have been
            // laid out.
            transition.captureValues(sceneRoot, false);
            if (previousRunningTransitions != null) {
                for (BaseTransition runningTransition : previousRunningTransitions) {
                    runningTransition.resume(sceneRoot);
                }
            }
            transition.playTransition(sceneRoot);

            // Returning true lets the current draw go ahead.
            return true;
        }

        @Override
        public void onViewAttachedToWindow(View arg0) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Detach before the first draw cancels the start: the root leaves sceneRoots, its
            // running transitions are resumed, and the clone's captured values are cleared.
            sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
            sceneRoot.removeOnAttachStateChangeListener(this);
            sceneRoots.remove(sceneRoot);
            ArrayMap<ViewGroup, ArrayList<BaseTransition>> runningTransitions =
                    TransitionHelper.getRunningTransitions();
            ArrayList<BaseTransition> currentTransitions = runningTransitions.get(sceneRoot);
            if (currentTransitions != null && currentTransitions.size() > 0) {
                for (BaseTransition runningTransition : currentTransitions) {
                    runningTransition.resume(sceneRoot);
                }
            }
            transition.clearValues(true);
        }


    }
}
