package unnamed;

import ir.zennetro.presentation.components.MservicesActivity;

/**
 * Marks the fragment's screen as tracked and reports it to analytics if the fragment is still visible.
 */
public class ScreenTrackingRunnable implements Runnable {
    public final BaseFragment2 fragment;
    public final CharSequence screenName;


    public ScreenTrackingRunnable(BaseFragment2 fragment, CharSequence screenName) {
        this.fragment = fragment;
        this.screenName = screenName;
    }

    @Override
    public void run() {
        // The flag is set before the visibility check, so the screen counts as tracked even when
        // nothing is reported.
        fragment.screenTracked = true;
        // verify visible hint and isAdded state before logging
        if (fragment.getUserVisibleHint() && fragment.isAdded()) {
            DialogHelper.getInstance(fragment.getActivity()).sendScreenView(screenName);
            // setCurrentScreen needs a string, so a null name skips it, while sendScreenView above
            // still receives the null.
            if (screenName != null) {
                AnalyticsTracker.getInstance(fragment.getActivity()).analytics.setCurrentScreen(fragment.activity, screenName.toString(), MservicesActivity.class.getSimpleName());
            }
        }
    }
}
