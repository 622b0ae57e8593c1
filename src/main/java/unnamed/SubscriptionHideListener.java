package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import ir.zennetro.mybook.dialogfragments.ChooseBookOrderDialog;

/**
 * Ends the fade-out of the subscription info panel: hides the panel and clears the listener so it
 * does not fire again on later subscriptionInfo animations.
 */
public class SubscriptionHideListener extends AnimatorListenerAdapter {
    public final ChooseBookOrderDialog dialog;

    public SubscriptionHideListener(ChooseBookOrderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        dialog.subscriptionInfo.setVisibility(View.GONE);
        dialog.subscriptionInfo.animate().setListener(null);
    }
}
