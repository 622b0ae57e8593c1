package unnamed;

import android.support.v7.widget.ActivityChooserView;
import android.view.View;

/**
 * A {@link AbstractForwardingTouchListener} that is specific for implementing forwarding of touches to the popup
 * window of an {@link ActivityChooserView}.
 *
 */
public class ChooserActionProvider extends AbstractForwardingTouchListener {
    public final ActivityChooserView chooserView;

    public ChooserActionProvider(ActivityChooserView chooserView, View providerView) {
        super(providerView);
        this.chooserView = chooserView;
    }

    @Override
    public ChooserPopup getPopup() {
        // The popup is asked from the chooser view on each call rather than held here.
        return chooserView.getListPopupWindow();
    }

    @Override
    public boolean onForwardingStarted() {
        // Returns true unconditionally, whatever the call does.
        chooserView.c();
        return true;
    }

    @Override
    public boolean dismissPopup() {
        // Also returns true unconditionally after the call.
        chooserView.a();
        return true;
    }
}
