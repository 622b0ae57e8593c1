/*
 * Click listener that calls subscribe on the stored SubscriptionInfoFragment each time its view is
 * clicked.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.SubscriptionInfoFragment;

public final class SubscribeClickListener implements View.OnClickListener {
    public final SubscriptionInfoFragment mF;

    public SubscribeClickListener(SubscriptionInfoFragment subscriptionInfoFragment) {
        this.mF = subscriptionInfoFragment;
    }

    @Override
    public void onClick(View view) {
        this.mF.subscribe();
    }
}
