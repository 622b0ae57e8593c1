/*
 * Base page for screens hosted as support Fragments in MservicesActivity: it takes the activity on
 * attach, reports the screen title on resume and when the page becomes visible, and supplies
 * defaults for many display settings. Most getters hand off through a chain of overridable methods
 * down to one fixed default, and the click and tab-reselect events fan out to several empty hooks,
 * so a subclass changes a setting by overriding whichever name it likes. Loading and message calls
 * go straight to the activity, so they need the fragment attached.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;

import ir.zennetro.presentation.components.MservicesActivity;

import java.util.ArrayList;

public abstract class BaseFragment2 extends Fragment {
    /**
     * Assigned in onAttach; until then it is null and every method forwarding to the activity
     * would throw.
     */
    public MservicesActivity activity;
    /**
     * Cleared in onCreate for each instance; setUserVisibleHint reports the screen only while this
     * is true.
     */
    public boolean screenTracked;

    public int getLayoutResId() {
        return 0;
    }

    /**
     * Title for screen tracking; pages give their title through getTitle.
     */
    public CharSequence getToolbarTitle() {
        // With no overrides the chain getScreenTitle, getToolbarTitle, getTitle, getPageTitle ends
        // at null, so the page reports a null title.
        return getTitle();
    }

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
        // hideLoading and hideProgress both end here.
        this.activity.dismissLoading();
    }

    public void showBlockingError() {
        // Shows the activity's simple loading indicator; showLoading and showProgress both end
        // here.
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
        // Null lets getHeaderItems try its next source.
        return null;
    }

    public AnimationType getAnimationType() {
        return AnimationType.None;
    }

    public boolean isRefreshable() {
        return false;
    }

    public void onLoadingStateChanged(boolean isLoading) {
    }

    // ---- Page API read by MservicesActivity and FragmentStackNavigator ----
    // Pages override these under several names (getTitle or getPageTitle, getToolbarMode or
    // getActionBarType or getContentType ...); each group below is one setting, and a page
    // overrides one name of a group.

    public CharSequence getTitle() {
        return getPageTitle();
    }

    public CharSequence getPageTitle() {
        return null;
    }

    public CharSequence getSubtitle() {
        return null;
    }

    public CharSequence getHeaderTitle() {
        return null;
    }

    public CharSequence getActionBarTitle() {
        return getTitle();
    }

    /**
     * 0 hides the toolbar, 1 and 2 are light, 3 is the default dark one, any other value takes
     * the colour from getActionBarColor.
     */
    public int getActionBarMode() {
        // Worked default: a page overriding none of the six links gets getTabIndex's 3, the
        // default dark toolbar; overriding getContentType to return 0 hides the toolbar, since
        // getActionBarType and every name above it read that value.
        return getToolbarMode();
    }

    public int getToolbarMode() {
        return getActionBarType();
    }

    public int getActionBarType() {
        return getContentType();
    }

    public int getContentType() {
        return getDisplayMode();
    }

    public int getDisplayMode() {
        return getToolbarType();
    }

    public int getToolbarType() {
        return getTabIndex();
    }

    public int getTabIndex() {
        return 3;
    }

    public int getActionBarColor() {
        // Ends at getThemeColor, so a page may override either name; the default is 0.
        return getToolbarColor();
    }

    public int getToolbarColor() {
        return getThemeColor();
    }

    public int getThemeColor() {
        return 0;
    }

    /**
     * 1 shows the light tab bar, 3 the dark one, anything else hides it.
     */
    public int getTabBarMode() {
        // The default chain ends at getNavigationIndex's 1, so pages show the light tab bar unless
        // one link is overridden.
        return getNavigationType();
    }

    public int getNavigationType() {
        return getNavigationIndex();
    }

    public int getNavigationIndex() {
        return 1;
    }

    public boolean isActionBarIconVisible() {
        // Both must hold: a page with the toolbar hidden never shows the icon, whatever
        // hasBackButton says.
        return isToolbarVisible() && hasBackButton();
    }

    public boolean hasBackButton() {
        return true;
    }

    public ArrayList<HeaderItem> getHeaderItems() {
        // Takes the first non-null list in this fixed order: menu, tab items, tab infos, pages,
        // footer items, filters. An empty list is non-null and ends the search; null comes back
        // only when all six are null.
        ArrayList<HeaderItem> items = getMenuItems();
        if (items == null)
            items = getTabItems();
        if (items == null)
            items = getTabInfos();
        if (items == null)
            items = getPages();
        if (items == null)
            items = getFooterItems();
        if (items == null)
            items = getFilters();
        return items;
    }

    public ArrayList<HeaderItem> getTabItems() {
        return null;
    }

    public ArrayList<HeaderItem> getTabInfos() {
        return null;
    }

    public ArrayList<HeaderItem> getPages() {
        return null;
    }

    public ArrayList<HeaderItem> getFooterItems() {
        return null;
    }

    public ArrayList<HeaderItem> getFilters() {
        return null;
    }

    /**
     * A toolbar item with the given id was clicked.
     */
    public void onActionClicked(View view, int id) {
        // Each of the six hooks receives every click, in this order, with onViewBound getting the
        // id as its position argument; a page overriding two hooks sees the click twice.
        onViewBound(view, id);
        onViewAction(view, id);
        onToolbarAction(view, id);
        onTabClicked(view, id);
        onHeaderItemClicked(view, id);
        onPageAction(view, id);
    }

    public void onViewAction(View view, int id) {
    }

    public void onToolbarAction(View view, int id) {
    }

    public void onTabClicked(View view, int id) {
    }

    public void onHeaderItemClicked(View view, int id) {
    }

    public void onPageAction(View view, int id) {
    }

    /**
     * The tab of this root page was tapped again; true when it was already on top, false when
     * the pages above it were just popped.
     */
    public void onTabReselected(boolean wasOnTop) {
        // The flag reaches all four hooks in this order, including onLoadingStateChanged, so an
        // override of that hook also runs on reselect.
        onLoadingStateChanged(wasOnTop);
        onVisibilityChanged(wasOnTop);
        setVisibleState(wasOnTop);
        onExpansionChanged(wasOnTop);
    }

    public void onExpansionChanged(boolean isExpanding) {
    }

    public void onVisibilityChanged(boolean visible) {
    }

    public void setVisibleState(boolean visible) {
    }

    public boolean hidesPlayerPanel() {
        // Full-screen pages hide the player panel unless they override this.
        return isFullscreen();
    }

    /**
     * True when the page used the back press itself.
     */
    public boolean handlesBack() {
        // The || chain stops at the first true, so later hooks are skipped; a page returning true
        // from isBackEnabled consumes every back press.
        return isBackEnabled() || handleBack() || handleBackPressed() || isBackLocked();
    }

    public boolean handleBack() {
        return false;
    }

    public boolean handleBackPressed() {
        return false;
    }

    public boolean isBackLocked() {
        return false;
    }

    /**
     * A retained page is removed, not kept under the next page.
     */
    public boolean isRetained() {
        return false;
    }

    // ---- Other settings pages override ----

    public int getMenuResId() {
        return 0;
    }

    public int getScreenId() {
        return 0;
    }

    public int getPageType() {
        return 0;
    }

    public int getTabCount() {
        return 0;
    }

    public int getBackgroundColor() {
        return 0;
    }

    public int getToolbarStyle() {
        return 0;
    }

    public int getDrawerItem() {
        return 0;
    }

    public boolean isSearchEnabled() {
        return false;
    }

    public boolean isTabBarEnabled() {
        return true;
    }

    public boolean isMenuEnabled() {
        return false;
    }

    public void showLoading() {
        showBlockingError();
    }

    public void hideLoading() {
        refreshContent();
    }

    public void showProgress() {
        showLoading();
    }

    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host is not a MservicesActivity.
        this.activity = (MservicesActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.screenTracked = false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read once and shared by the notice and the posted tracking task, so both see the same
        // value.
        CharSequence title = getScreenTitle();
        if (title == null) {
            this.activity.onNotice(null);
        } else {
            this.activity.onNotice(title.toString());
        }
        // Posted rather than run inline, so tracking happens on a later turn of this thread's
        // looper, after onResume returns.
        new Handler().post(new ScreenTrackingRunnable(this, title));
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        // Reports only on a change to visible after tracking was enabled; hiding, or a page not
        // yet tracked, sends nothing.
        if (isVisible && this.screenTracked) {
            DialogHelper.getInstance(getActivity()).sendScreenView(getScreenTitle());
            // getScreenTitle is called again for each use, so it should return a stable value;
            // sendScreenView gets it even when null, while the analytics screen is set only for a
            // non-null title.
            if (getScreenTitle() != null) {
                AnalyticsTracker.getInstance(getActivity()).analytics.setCurrentScreen(this.activity, getScreenTitle().toString(), MservicesActivity.class.getSimpleName());
            }
        }
    }
}
