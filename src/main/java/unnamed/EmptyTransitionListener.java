/*
 * Implements BaseTransition.TransitionListener with all three callbacks empty, so registering it
 * makes every transition event a no-op.
 */
package unnamed;

public class EmptyTransitionListener implements BaseTransition.TransitionListener {

    @Override
    public void onFirstEvent(BaseTransition transition) {

    }

    @Override
    public void onSecondEvent(BaseTransition transition) {

    }

    @Override
    public void onThirdEvent(BaseTransition transition) {

    }
}
