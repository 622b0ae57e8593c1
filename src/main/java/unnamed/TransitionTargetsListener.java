/*
 * Transition listener that acts only when the transition starts. For each of its three target
 * objects that is non-null, it calls replaceTargets on the held TransitionSupport with that
 * target's saved list and null. End, cancel and pause do nothing. The lists are kept by reference,
 * so replaceTargets sees any later changes the creator made to them.
 */
package unnamed;

import java.util.ArrayList;

public class TransitionTargetsListener implements BaseTransition.TransitionListener {
    public final Object fromTarget;
    public final ArrayList fromTargets;
    public final Object sharedTarget;
    public final ArrayList sharedTargets;
    public final TransitionSupport transition;
    public final Object toTarget;
    public final ArrayList toTargets;

    public TransitionTargetsListener(TransitionSupport transition, Object fromTarget, ArrayList fromTargets, Object toTarget, ArrayList toTargets, Object sharedTarget, ArrayList sharedTargets) {
        this.transition = transition;
        this.fromTarget = fromTarget;
        this.fromTargets = fromTargets;
        this.toTarget = toTarget;
        this.toTargets = toTargets;
        this.sharedTarget = sharedTarget;
        this.sharedTargets = sharedTargets;
    }

    @Override
    public void onTransitionStart(BaseTransition transition) {
        // Each target is checked on its own, so a null target is skipped without affecting the
        // others.
        if (this.fromTarget != null) {
            this.transition.replaceTargets(this.fromTarget, this.fromTargets, null);
        }
        if (this.toTarget != null) {
            this.transition.replaceTargets(this.toTarget, this.toTargets, null);
        }
        if (this.sharedTarget != null) {
            this.transition.replaceTargets(this.sharedTarget, this.sharedTargets, null);
        }
    }

    @Override
    public void onTransitionEnd(BaseTransition baseTransition) {
    }

    @Override
    public void onTransitionCancel(BaseTransition baseTransition) {
    }

    @Override
    public void onTransitionPause(BaseTransition baseTransition) {
    }
}
