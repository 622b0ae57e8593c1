/*
 * Toggles the dialog's subscription info view on click. A visible view fades to alpha 0 over 400
 * ms with SubscriptionHideListener attached; this click does not change its visibility. A hidden
 * view is made visible and fades from 0 to 1 with SubscriptionInfoAnimatorListener attached.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.dialogfragments.ChooseBookOrderDialog;

public final class SubscriptionInfoToggleListener implements View.OnClickListener {

    public final ChooseBookOrderDialog dialog;

    public SubscriptionInfoToggleListener(ChooseBookOrderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ChooseBookOrderDialog cbod = dialog;
        if (cbod.subscriptionInfo.getVisibility() == View.VISIBLE) {
            cbod.subscriptionInfo.animate().alpha(0).setDuration(400).setListener(
                    new SubscriptionHideListener(cbod));
        } else {
            cbod.subscriptionInfo.setVisibility(View.VISIBLE);
            // Setting alpha 0 first makes the fade start from transparent, whatever alpha was left
            // before.
            cbod.subscriptionInfo.setAlpha(0);
            cbod.subscriptionInfo.animate().alpha(1).setDuration(400).setListener(
                    new SubscriptionInfoAnimatorListener(cbod));
        }
    }
}
