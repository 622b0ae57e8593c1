package unnamed;

import ir.zennetro.presentation.components.MservicesActivity;

/**
 * Navigation listener that keeps an activity and a callback; navigation results are ignored.
 */
public class TabChangeListener implements FragmentStackNavigator.NavigationListener {
    public final MservicesActivity activity;
    public final Runnable callback;

    /**
     * Both references are stored as given without null checks; this class never reads them or runs
     * the callback.
     */
    public TabChangeListener(MservicesActivity activity, Runnable callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onResult(int state, int transactionId) {
    }
}
