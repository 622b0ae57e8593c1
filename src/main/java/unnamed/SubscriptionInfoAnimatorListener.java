/*
 * When an animation ends, removes the listener from the subscription info view's
 * ViewPropertyAnimator, so later animations started through that animator carry no listener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import ir.zennetro.mybook.dialogfragments.ChooseBookOrderDialog;

public class SubscriptionInfoAnimatorListener extends AnimatorListenerAdapter {
    public final ChooseBookOrderDialog dialog;

    public SubscriptionInfoAnimatorListener(ChooseBookOrderDialog chooseBookOrderDialog) {
        dialog = chooseBookOrderDialog;
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        dialog.subscriptionInfo.animate().setListener(null);
    }
}
