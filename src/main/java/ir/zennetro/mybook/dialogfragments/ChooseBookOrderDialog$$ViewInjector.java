/*
 * Binds ChooseBookOrderDialog's views from a layout source. inject looks up each id with
 * findOptionalView, stores buyText, outside and subscriptionInfo, and attaches click listeners to
 * three views, two of which are kept in no field. reset nulls only the three fields, so listeners
 * already set on views stay on them.
 */
package ir.zennetro.mybook.dialogfragments;

import android.view.View;

import butterknife.ButterKnife;

import ir.zennetro.presentation.views.TextView;

import unnamed.BuyTextClickListener;
import unnamed.ChooseBookOrderClickListener;
import unnamed.SubscriptionInfoToggleListener;

public class ChooseBookOrderDialog$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, ChooseBookOrderDialog target, Object source) {
        android.view.View view;
        view = finder.findOptionalView(source, 2131296458);
        target.buyText = (TextView) view;
        // findOptionalView yields null for an id missing from the layout; the field then stays
        // null and no listener is attached.
        if (view != null) {
            view.setOnClickListener(new BuyTextClickListener(target));
        }
        view = finder.findOptionalView(source, 2131296901);
        target.outside = view;
        view = finder.findOptionalView(source, 2131297174);
        target.subscriptionInfo = (TextView) view;
        view = finder.findOptionalView(source, 2131296459);
        if (view != null) {
            view.setOnClickListener(new ChooseBookOrderClickListener(target));
        }
        view = finder.findOptionalView(source, 2131297173);
        if (view != null) {
            view.setOnClickListener(new SubscriptionInfoToggleListener(target));
        }
    }

    public static void reset(ChooseBookOrderDialog target) {
        target.buyText = null;
        target.outside = null;
        target.subscriptionInfo = null;
    }
}
