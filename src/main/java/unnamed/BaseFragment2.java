package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;

import ir.zennetro.presentation.components.MservicesActivity;

import java.util.ArrayList;

/**
 * Base fragment whose defaults subclasses override: one column, toolbar shown, back disabled, not
 * fullscreen, no menu items, not refreshable.
 */
public abstract class BaseFragment2 extends Fragment {
    public MservicesActivity activity;
    public boolean screenTracked;

    public abstract int getLayoutResId();

    public abstract CharSequence getToolbarTitle();

    public int getLayoutColumns() {
        return 1;
    }

    public boolean isToolbarVisible() {
        return true;
    }

    public boolean isBackEnabled() {
        return false;
    }

    public boolean isFullscreen() {
        return false;
    }

    public CharSequence getScreenTitle() {
        return getToolbarTitle();
    }

    public void refreshContent() {
        this.activity.dismissLoading();
    }

    public void showBlockingError() {
        this.activity.showLoadingSimple();
    }

    public int getSpanCount() {
        return 1;
    }

    public void showMessage(String title, String content, String submit) {
        this.activity.showSimpleMessage(title, content, submit);
    }

    public void showActionMessage(String title, String content, String submit, int retryId, boolean cancelable, View.OnClickListener listener) {
        this.activity.showMessageDialog(title, content, submit, retryId, cancelable, listener);
    }

    public void onViewBound(View view, int position) {
    }

    public int getHeaderPadding() {
        return 0;
    }

    public ArrayList<HeaderItem> getMenuItems() {
        return null;
    }

    public AnimationType getToolbarMode() {
        return AnimationType.None;
    }

    public boolean isRefreshable() {
        return false;
    }

    public void onLoadingStateChanged(boolean isLoading) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires the host to be a MservicesActivity; attaching to any other context throws
        // ClassCastException.
        this.activity = (MservicesActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset on every creation, so setUserVisibleHint sends nothing until screenTracked is set
        // again.
        this.screenTracked = false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        CharSequence title = getScreenTitle();
        // A null title is passed on as null rather than converted.
        if (title == null) {
            this.activity.onNotice(null);
        } else {
            this.activity.onNotice(title.toString());
        }
        // Posted to the current thread's looper, so tracking runs after onResume returns.
        new Handler().post(new ScreenTrackingRunnable(this, title));
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        // A screen view is sent only when visible and already tracked. getScreenTitle is called
        // again here, so it can differ from the title seen in onResume.
        if (isVisible && this.screenTracked) {
            DialogHelper.getInstance(getActivity()).sendScreenView(getScreenTitle());
            // sendScreenView above gets the title even when null; setCurrentScreen gets it only
            // when non-null.
            if (getScreenTitle() != null) {
                AnalyticsTracker.getInstance(getActivity()).analytics.setCurrentScreen(this.activity, getScreenTitle().toString(), MservicesActivity.class.getSimpleName());
            }
        }
    }
}
