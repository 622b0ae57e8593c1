/*
 * Abstract base activity that hosts a five-tab bottom bar, a separate fragment stack per tab, a
 * sliding player panel, a top toolbar and a set of reusable dialogs. onCreate binds the views and
 * tab icons. setupNavigation then has to create tabManager, because tab taps, popFragments,
 * showPageSafely and the player panel methods read it directly. Page pushes pass through
 * showPageSafely: while stateSaved is true the page is parked in pendingPage and replayed by
 * onResume. The current page's modes drive applyToolbar and updateTabBar. tabBarVisible and
 * playerPanelShown together decide the panel height and the bottom padding of the fragment
 * container.
 */
package ir.zennetro.presentation.components;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ir.zennetro.presentation.components.slidingUpPanel.SlidingUpPanelLayout;
import ir.zennetro.presentation.views.EditText;
import ir.zennetro.presentation.views.TextView;

import java.util.List;

import unnamed.PreferenceStore;
import unnamed.ViewUtils;
import unnamed.FragmentStackNavigator;
import unnamed.ConfirmCancelListener;
import unnamed.ConfirmOkListener;
import unnamed.DialogDismissListener4;
import unnamed.ColorRes;
import unnamed.ConfirmLayoutClickListener;
import unnamed.DimenRes;
import unnamed.CheckChangeListener;
import unnamed.DrawableRes2;
import unnamed.DismissingCheckClickListener;
import unnamed.IdRes;
import unnamed.CheckConfirmCancelListener;
import unnamed.CheckConfirmLayoutListener;
import unnamed.LayoutIds;
import unnamed.PlayerPanelListener;
import unnamed.AppStrings;
import unnamed.DialogSubmitListener;
import unnamed.InputOkListener;
import unnamed.HeaderItem;
import unnamed.InputCancelListener;
import unnamed.DismissClickListener3;
import unnamed.DontShowCheckListener;
import android.support.v4.content.ContextCompat;
import unnamed.DontShowOkListener;
import unnamed.DontShowLayoutListener;
import unnamed.BaseActionBar;
import unnamed.TabClickListener2;
import unnamed.TabChangeListener;
import unnamed.DeferredUpdateRunnable;
import unnamed.ToolbarFactory;
import unnamed.TabBarShowListener;
import unnamed.ActivityHideAnimationListener;
import unnamed.LoadingCancelListener;
import unnamed.MessageOkListener;
import unnamed.BaseFragment2;
import unnamed.PageFactory;

/**
 * Subclasses can override hasCustomNavigation to skip the built-in toolbar, and onNotice, which
 * does nothing here.
 */
public abstract class MservicesActivity extends AppCompatActivity {

    //Base
    public LayoutInflater layoutInflater;
    /**
     * Bound the first time the loading dialog is built, and hidden whenever showLoadingWithText
     * gets no description.
     */
    public TextView progressText;

    //Tabs
    public int selectedTab = 0;
    /**
     * Set when a back press falls through to the system, or when the toolbar back action finds
     * nothing left to pop. While it is true, showCurrentPage and showPageSafely return without
     * doing anything. Only onBackPressed and onPageAction change it.
     */
    public boolean backPressed;
    public View tabBarContainer;
    public View tabBar;
    public View tabBarDivider;
    public View fragmentContainer;
    public SlidingUpPanelLayout playerPanel;
    /**
     * Changed only by updateTabBar. expandPlayerPanel and collapsePlayerPanel read it to size the
     * panel and to set the container padding.
     */
    public boolean tabBarVisible = true;
    public FragmentStackNavigator tabManager;
    public BaseActionBar toolbar;
    /**
     * Created and registered in setupNavigation, and unregistered in onDestroy.
     */
    public FragmentStackNavigator.NavigationListener navigationListener;
    public LinearLayout linearContainer;
    /**
     * Indexed by tab position 0 to 4. Each icon's tag holds that same position, and
     * onTabButtonClicked parses the tag back into an index.
     */
    public ImageView[] tabIcons;

    //Loading
    public Dialog loadingDialog;

    //Messages
    public Dialog messageDialog;
    public Dialog confirmDialog;
    public Dialog confirmCheckDialog;
    public Dialog inputDialog;
    /**
     * True from a successful expandPlayerPanel until the collapse step that sets the panel height
     * back to 0.
     */
    public boolean playerPanelShown = false;
    /**
     * Holds only the most recent page requested while state was saved; a later request overwrites
     * an earlier one.
     */
    public BaseFragment2 pendingPage = null;
    /**
     * Set when a collapse starts from EXPANDED, and cleared by the following collapse that hides
     * the panel completely.
     */
    public boolean panelCollapsing;

    /**
     * Each of these static getters returns the field of the given activity as it stands, with no
     * checks, so passing a null activity throws.
     */
    public static boolean isTabBarVisible(MservicesActivity activity) {
        return activity.tabBarVisible;
    }

    public static boolean isPlayerPanelShown(MservicesActivity activity) {
        return activity.playerPanelShown;
    }

    public static Dialog getConfirmDialog(MservicesActivity activity) {
        return activity.confirmDialog;
    }

    public static Dialog getConfirmCheckDialog(MservicesActivity activity) {
        return activity.confirmCheckDialog;
    }

    public static Dialog getInputDialog(MservicesActivity activity) {
        return activity.inputDialog;
    }

    public static View getTabBarContainer(MservicesActivity activity) {
        return activity.tabBarContainer;
    }

    public static boolean isPanelCollapsing(MservicesActivity activity) {
        return activity.panelCollapsing;
    }

    public static View getTabBar(MservicesActivity activity) {
        return activity.tabBar;
    }

    public static SlidingUpPanelLayout getPlayerPanel(MservicesActivity activity) {
        return activity.playerPanel;
    }

    public static View getFragmentContainer(MservicesActivity activity) {
        return activity.fragmentContainer;
    }

    public static Dialog getMessageDialog(MservicesActivity activity) {
        return activity.messageDialog;
    }

    /**
     * Index 0 places the toolbar before every child the container already holds.
     */
    public void addNavigationView() {
        toolbar = new ToolbarFactory(this,this);
        linearContainer.addView(toolbar, 0);
    }

    /**
     * isDestroyed exists only from API 17 (JELLY_BEAN_MR1); older devices fall back to
     * isFinishing.
     */
    @SuppressLint("NewApi")
    public boolean isActivityDestroyed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            return isDestroyed();
        else
            return isFinishing();
    }

    /**
     * True before setupNavigation has created the navigator, or after the navigator has been
     * released. Callers use it to skip navigation work.
     */
    public boolean isNavigatorIdle() {
        return tabManager == null || tabManager.isReleased();
    }

    /**
     * True from onSaveInstanceState until the next onResume. While it is set, tab taps are dropped
     * and pushed pages wait in pendingPage.
     */
    public boolean stateSaved = false;

    @Override
    public void onBackPressed() {
        // The navigator gets the first chance to consume the press. The press reaches super only
        // when the navigator declines and the previous press did not already fall through; any
        // other outcome clears the flag. With no live navigator the press is swallowed. Two
        // unconsumed presses in a row alternate: the first reaches super and sets backPressed, the
        // second only resets it.
        if (!isNavigatorIdle() && !tabManager.onBackPressed() && !backPressed) {
            backPressed = true;
            super.onBackPressed();
        } else backPressed = false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes the new configuration to whichever fragment currently sits in the fragment view,
        // if there is one.
        Fragment fragment = getSupportFragmentManager().findFragmentById(IdRes.fragmentView);
        if (fragment != null)
            fragment.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_main);
        // Removes the window's own background, so the layout has to paint everything behind its
        // content.
        getWindow().setBackgroundDrawable(null);
        layoutInflater = LayoutInflater.from(this);
        linearContainer = (LinearLayout) findViewById(IdRes.linearMainContainer);
        FrameLayout mainContainer = (FrameLayout) findViewById(IdRes.mainContainer);
        tabBarContainer = findViewById(IdRes.tabBarLayoutContainer);
        tabBar = findViewById(IdRes.tabBarLayout);
        tabBarDivider = findViewById(IdRes.tabBarDivider);
        fragmentContainer = findViewById(IdRes.fragmentView);
        playerPanel = (SlidingUpPanelLayout) findViewById(IdRes.player_controller_sliding_layout);
        playerPanel.addPanelSlideListener(new PlayerPanelListener(this));
        // When a subclass returns true here, no toolbar is created and toolbar stays null, so
        // applyToolbar, and showCurrentPage which calls it, would throw for that subclass.
        if (!hasCustomNavigation())
            addNavigationView();

        // The slots are filled out of order. Each slot index is a tab position and follows
        // getTabIconRes's mapping: 0 store, 1 search, 2 library, 3 event, 4 more. Each tag is set
        // to the same number.
        tabIcons = new ImageView[5];
        tabIcons[0] = (ImageView) findViewById(IdRes.tabBarStore);
        tabIcons[0].setTag(0);
        tabIcons[2] = (ImageView) findViewById(IdRes.tabBarLibrary);
        tabIcons[2].setTag(2);
        tabIcons[3] = (ImageView) findViewById(IdRes.tabBarEvent);
        tabIcons[3].setTag(3);

        tabIcons[1] = (ImageView) findViewById(IdRes.tabBarSearch);
        tabIcons[1].setTag(1);

        tabIcons[4] = (ImageView) findViewById(IdRes.tabBarMore);
        tabIcons[4].setTag(4);
        // The icon at selectedTab gets its selected drawable and every other icon gets its light
        // unselected drawable. Each icon gets its own click listener instance.
        for (int i = 0; i < tabIcons.length; i++) {
            if (i == selectedTab) {
                tabIcons[i].setImageDrawable(ContextCompat.getDrawable(this, getTabIconRes(i, true, true)));
            } else {
                tabIcons[i].setImageDrawable(ContextCompat.getDrawable(this, getTabIconRes(i, false, true)));
            }
            tabIcons[i].setOnClickListener(new TabClickListener2(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when setupNavigation never ran, since there is then no navigator to detach from.
        if (tabManager != null)
            tabManager.listeners.remove(navigationListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the menu key as handled, so it never reaches super.
        if (keyCode == KeyEvent.KEYCODE_MENU)
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.stateSaved = false;
        // stateSaved is cleared first, so this replay goes through instead of being parked in
        // pendingPage again.
        if (pendingPage != null)
            showPageSafely(pendingPage);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only records the saved state; page changes are deferred until onResume
        stateSaved = true;
    }

    /**
     * Handles a bottom-bar tap. It first hides the soft keyboard. Tapping the current tab resets
     * that tab's stack; tapping another tab switches to it, recording the switch in indexHistory.
     */
    public void onTabButtonClicked(View v) {
        // Keyboard hiding is best effort; any exception is swallowed so that a failure cannot
        // block the tab switch.
        try {
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception ex) {
            //ignore
        }

        // Taps after onSaveInstanceState are dropped rather than deferred, because fragment
        // transactions are not run in that state.
        if (stateSaved)
            return;
        // Also throws if setupNavigation never ran, since tabManager is still null at that point.
        if (tabManager.isReleased())
            return;
        // Taps act only while the tab bar is visible and the player panel is either absent (height
        // 0) or collapsed. An expanded or moving panel blocks tab changes.
        if (tabBarVisible && (playerPanel.getPanelHeight() == 0 || playerPanel.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED)) {
            // The tag set in onCreate is an Integer; it is turned into a string and parsed back
            // into the tab position.
            int tabToSwitch = Integer.parseInt(v.getTag().toString());
            if (tabToSwitch == tabManager.currentIndex) {
                // On a one-fragment stack the root is told the tab was reselected with true.
                // Otherwise, for example with [root, A, B], B and then A are removed in a single
                // transaction, the root is reattached, listeners are notified, and the root gets
                // false.
                if (tabManager.stacks[tabManager.currentIndex].size() == 1)
                    tabManager.stacks[tabManager.currentIndex].peek().onTabReselected(true);
                else {
                    FragmentTransaction transaction = tabManager.fragmentManager.beginTransaction();
                    while (tabManager.stacks[tabManager.currentIndex].size() > 1) {
                        BaseFragment2 fragmentToRemove = tabManager.stacks[tabManager.currentIndex].pop();
                        transaction.remove(fragmentToRemove);
                    }
                    transaction.attach(tabManager.stacks[tabManager.currentIndex].peek());
                    transaction.commitAllowingStateLoss();
                    tabManager.notifyStackChanged();
                    tabManager.stacks[tabManager.currentIndex].peek().onTabReselected(false);
                }
            } else if (tabToSwitch != tabManager.currentIndex) {
                FragmentTransaction transaction = tabManager.fragmentManager.beginTransaction();
                // Called while currentIndex still names the old tab; currentIndex is reassigned
                // only after it.
                tabManager.detachTop(transaction);
                int old = tabManager.currentIndex;
                tabManager.currentIndex = tabToSwitch;
                // If the target tab is already in the history, the history is cut back to end at
                // it; otherwise the tab is appended. For example, with history [0, 2, 3] and a tap
                // on 2, the match is at position 1 and trimTo receives 2.
                int index = -1;
                for (int i = 0; i < tabManager.indexHistory.size(); i++) {
                    if (tabManager.indexHistory.items.get(i) == tabToSwitch) {
                        index = i;
                        break;
                    }
                }
                if (index == -1)
                    tabManager.indexHistory.items.add(tabManager.currentIndex);
                else tabManager.indexHistory.trimTo(index + 1);
                // On the first visit to a tab its stack is empty. A root comes from the adapter
                // when there is one, otherwise the existing fragments entry is reused. The root is
                // added under a fresh tag from nextTag. A tab already visited just reattaches its
                // top fragment.
                if (tabManager.stacks[tabManager.currentIndex].size() == 0) {
                    PageFactory tempAdapter = tabManager.adapter;
                    if (tempAdapter != null)
                        tabManager.fragments[tabManager.currentIndex] = (BaseFragment2) tempAdapter.getFragment(tabManager.currentIndex);
                    tabManager.stacks[tabManager.currentIndex].items.add(tabManager.fragments[tabManager.currentIndex]);
                    transaction.add(tabManager.containerId, tabManager.stacks[tabManager.currentIndex].peek(), tabManager.nextTag());
                } else transaction.attach(tabManager.stacks[tabManager.currentIndex].peek());
                transaction.commitAllowingStateLoss();
                // Listeners receive the previous index so they can compare it with currentIndex.
                tabManager.notifyIndexChanged(old);
            }
        }
    }

    /**
     * Hides the panel in two steps. From EXPANDED it only collapses to the mini bar and marks
     * panelCollapsing. A call from any other state hides it fully: height 0, parallax 0, and the
     * bottom padding restored to the tab bar height, or to 0 when the tab bar is hidden. Not
     * shown: returns at once.
     */
    public void collapsePlayerPanel() {
        if (!playerPanelShown) return;
        if (playerPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            panelCollapsing = true;
            playerPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            panelCollapsing = false;
            playerPanelShown = false;
            playerPanel.setParallaxOffset(0);
            playerPanel.setPanelHeight(0);
            playerPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            if (tabBarVisible)
                fragmentContainer.setPadding(0, 0, 0, (int) getResources().getDimension(DimenRes.tab_bar_height));
            else
                fragmentContainer.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Returns true when the panel is already shown or is shown now. It returns false without
     * changing anything when the current page hides the panel. It adjusts only height, parallax
     * and padding; the panel state is left as it is.
     */
    public boolean expandPlayerPanel() {
        if (playerPanelShown) return true;
        if (tabManager.getCurrentFragment().hidesPlayerPanel()) return false;
        playerPanelShown = true;
        // With the tab bar visible, the panel height includes the tab bar height. For example, a
        // player height of 56 and a tab bar height of 48 give 104.
        if (tabBarVisible)
            playerPanel.setPanelHeight((int) (getResources().getDimension(DimenRes.player_panel_height) +
                    getResources().getDimension(DimenRes.tab_bar_height)));
        else
            playerPanel.setPanelHeight((int) getResources().getDimension(DimenRes.player_panel_height));
        fragmentContainer.setPadding(0, 0, 0, 0);
        playerPanel.setParallaxOffset((int) getResources().getDimension(DimenRes.player_panel_parallax));
        return true;
    }

    public void showCurrentPage() {
        // Skipped after destruction, after a back press that fell through, and while the navigator
        // is idle. Only the toolbar is refreshed here; the tab bar is handled by updateTabBar.
        if (isActivityDestroyed() || backPressed) return;
        if (isNavigatorIdle()) return;
        applyToolbar(tabManager.getCurrentFragment());
    }

    public boolean hasCustomNavigation() {
        return false;
    }

    public void onNotice(String notice) {
    }

    public void showLoadingSimple() {
        // Not cancelable, with no text and no cancel callback.
        showLoading(false, null);
    }

    /**
     * Static route into applyToolbar for code that holds only the activity.
     */
    public static void showPageOf(MservicesActivity activity, BaseFragment2 f) {
        activity.applyToolbar(f);
    }

    /**
     * Pops up to the given number of fragments from the current tab, never removing the tab's
     * root. Nothing happens when the root tab is at its root. For example, a stack of size 4 with
     * levels 5 is clamped to 3 pops; levels of 0 or less pop nothing.
     */
    public void popFragments(int levels) {
        boolean isAtRoot = tabManager.currentIndex == tabManager.rootIndex && tabManager.stacks[tabManager.currentIndex].size() == 1;
        if (!isAtRoot) {

            int maxPossible = tabManager.stacks[tabManager.currentIndex].size() - 1;
            levels = Math.min(maxPossible, levels);

            if (levels > 0) {
                FragmentTransaction transaction = tabManager.fragmentManager.beginTransaction();
                // Animations are set on the transaction before the removals are queued.
                tabManager.applyAnimations(transaction, false);

                for (int i = 0; i < levels; i++) {
                    // Each popped fragment is looked up again in the fragment manager by its tag,
                    // and that instance is what the transaction removes.
                    String currentTag = tabManager.stacks[tabManager.currentIndex].pop().getTag();
                    transaction.remove(tabManager.fragmentManager.findFragmentByTag(currentTag));
                }


                transaction.attach(tabManager.stacks[tabManager.currentIndex].peek());

                transaction.commitAllowingStateLoss();
                tabManager.notifyStackChanged();

            }
        }
    }

    @SuppressLint("NewApi")
    public void showPageSafely(BaseFragment2 f) {
        if (isActivityDestroyed() || backPressed) return;
        if (stateSaved) {
            pendingPage = f;
            return;
        }
        pendingPage = null;
        try {
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception ex) {
            //ignore
        }
        tabManager.pushFragment(f);
    }


    /**
     * Closes only the confirm, message and input dialogs, and each only when it exists and is
     * showing. The check-confirm dialog and the loading dialog are not touched.
     */
    public void dismissDialogs() {
        if (confirmDialog != null && confirmDialog.isShowing())
            confirmDialog.dismiss();
        if (messageDialog != null && messageDialog.isShowing())
            messageDialog.dismiss();
        if (inputDialog != null && inputDialog.isShowing())
            inputDialog.dismiss();
    }

    public void dismissLoading() {
        // After destruction the dialog is left alone, and nothing is dismissed.
        if (isActivityDestroyed()) return;
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    public BaseFragment2 getCurrentPage() {
        // Throws if setupNavigation has not run yet.
        return tabManager.getCurrentFragment();
    }

    /**
     * Builds the navigator on the fragment view, keeping tab history and starting at selectedTab,
     * and registers the change listener. The deferred update is posted to the calling thread's
     * looper, so it runs only after this method and its caller have returned; a Handler built this
     * way needs a looper thread.
     */
    public void setupNavigation(PageFactory factory, Runnable deferredRunnable) {
        navigationListener = new TabChangeListener(this, deferredRunnable);
        tabBarDivider.setBackgroundColor(ContextCompat.getColor(this, ColorRes.divider_in_tabbar_light));
        tabManager = new FragmentStackNavigator(this, IdRes.fragmentView, null,
                factory, FragmentStackNavigator.BackStackMode.KeepHistory, this.selectedTab);
        tabManager.listeners.add(navigationListener);
        Handler mHandler = new Handler();
        mHandler.post(new DeferredUpdateRunnable(this));
    }

    public void onPageAction(View v, int action) {
        // The action equal to BaseActionBar.WRAP_CONTENT is treated as back navigation. Unlike
        // onBackPressed it never reaches super: when the navigator is live but pops nothing,
        // backPressed becomes true and blocks later page pushes until onBackPressed clears it.
        if (action == BaseActionBar.WRAP_CONTENT) {
            try {
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } catch (Exception ex) {
                //ignore
            }
            backPressed = !(isNavigatorIdle() || tabManager.onBackPressed());
            return;
        }
        // Every other action goes to the current page, if there is one.
        BaseFragment2 f = tabManager.getCurrentFragment();
        if (f != null)
            f.onActionClicked(v, action);
    }

    public void updateTabBar(BaseFragment2 currentPage) {
        // Tab bar modes 1 and 3 show the bar; every other mode hides it. Each transition slides
        // the container by tab_bar_height over 200 ms, and fillAfter keeps the end position once
        // the animation finishes.
        if (currentPage.getTabBarMode() == 1 || currentPage.getTabBarMode() == 3) {
            if (!tabBarVisible) {
                tabBarVisible = true;
                final TranslateAnimation animation = new TranslateAnimation(
                        Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                        Animation.ABSOLUTE, getResources().getDimension(DimenRes.tab_bar_height), Animation.ABSOLUTE, 0);
                animation.setAnimationListener(new TabBarShowListener(this));
                animation.setDuration(200);
                animation.setFillAfter(true);
                tabBarContainer.startAnimation(animation);
            }
        } else if (tabBarVisible) {
            tabBarVisible = false;
            final TranslateAnimation animation = new TranslateAnimation(
                    Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0, Animation.ABSOLUTE, getResources().getDimension(DimenRes.tab_bar_height));
            animation.setAnimationListener(new ActivityHideAnimationListener(this));
            animation.setDuration(200);
            animation.setFillAfter(true);
            // While hiding, the panel sheds the tab bar part of its height, so it stays at the
            // player height alone.
            if (playerPanelShown)
                playerPanel.setPanelHeight((int) getResources().getDimension(DimenRes.player_panel_height));
            fragmentContainer.setPadding(0, 0, 0, 0);
            tabBarContainer.startAnimation(animation);
        }
        // Mode 1 uses the light divider, the page background and light icons. Mode 3 uses the dark
        // divider, the action bar color and dark unselected icons. Other modes keep the current
        // colors.
        if (currentPage.getTabBarMode() == 1) {
            tabBarDivider.setBackgroundColor(ContextCompat.getColor(this, ColorRes.divider_in_tabbar_light));
            tabBar.setBackgroundColor(ContextCompat.getColor(this, ColorRes.background_color));
            for (int i = 0; i < tabIcons.length; i++) {
                tabIcons[i].setImageDrawable(ContextCompat.getDrawable(this, getTabIconRes(i, i == tabManager.currentIndex, true)));
            }
        } else if (currentPage.getTabBarMode() == 3) {
            tabBarDivider.setBackgroundColor(ContextCompat.getColor(this, ColorRes.divider_in_tabbar_dark));
            tabBar.setBackgroundColor(ContextCompat.getColor(this, ColorRes.action_bar_background_color));
            for (int i = 0; i < tabIcons.length; i++) {
                tabIcons[i].setImageDrawable(ContextCompat.getDrawable(this, getTabIconRes(i, i == tabManager.currentIndex, false)));
            }
        }
    }

    public final void applyToolbar(BaseFragment2 f) {
        // Cleared first so that titles, modes and items from the previous page do not carry over.
        toolbar.clearAll();
        if (f.getActionBarMode() == 0)
            toolbar.setVisibility(View.GONE);
        else {
            toolbar.setVisibility(View.VISIBLE);
            toolbar.setTitle(f.getActionBarTitle());
            // Mode 3 selects the default dark style. Mode 1 calls setLightMode(true) and mode 2
            // calls setLightMode(false). Any other non-zero mode picks a dark or light custom
            // style from how dark the page's action bar color is.
            if (f.getActionBarMode() == 3)
                toolbar.setDefaultDarkMode();
            else if (f.getActionBarMode() == 1 || f.getActionBarMode() == 2)
                toolbar.setLightMode(f.getActionBarMode() != 2);
            else if (ViewUtils.isDarkColor(f.getActionBarColor()))
                toolbar.setCustomDarkMode(f.getActionBarColor());
            else toolbar.setCustomLightMode(f.getActionBarColor());
            if (f.isActionBarIconVisible())
                toolbar.showIcon();
            else toolbar.hideIcon();
            // A null list adds no items. Image items go to setLeftImage and all other items go to
            // setActionView.
            List<HeaderItem> items = f.getHeaderItems();
            if (items != null)
                for (HeaderItem item : items) {
                    if (item.isImage)
                        toolbar.setLeftImage(null, item.imageResource, item.id, item.imageTag);
                    else toolbar.setActionView(item.actionView, item.id, item.actionTag);
                }
        }
    }

    /**
     * Selected icons are the same for both themes; unselected icons use a _dark variant when
     * lightTheme is false. For example, (3, false, false) gives
     * bottom_navigation_event_unselected_dark. A position outside 0 to 4 falls through to the
     * selected store icon.
     */
    public final int getTabIconRes(int position, boolean selected, boolean lightTheme) {
        if (selected) {
            if (position == 0)
                return DrawableRes2.bottom_navigation_store_selected;
            if (position == 1)
                return DrawableRes2.bottom_navigation_search_selected;
            if (position == 2)
                return DrawableRes2.bottom_navigation_library_selected;
            if (position == 3)
                return DrawableRes2.bottom_navigation_event_selected;
            if (position == 4)
                return DrawableRes2.bottom_navigation_more_selected;

        } else if (position == 0)
            return lightTheme ? DrawableRes2.bottom_navigation_store_unselected :
                    DrawableRes2.bottom_navigation_store_unselected_dark;
        else if (position == 1)
            return lightTheme ? DrawableRes2.bottom_navigation_search_unselected :
                    DrawableRes2.bottom_navigation_search_unselected_dark;
        else if (position == 2)
            return lightTheme ? DrawableRes2.bottom_navigation_library_unselected :
                    DrawableRes2.bottom_navigation_library_unselected_dark;
        else if (position == 3)
            return lightTheme ? DrawableRes2.bottom_navigation_event_unselected :
                    DrawableRes2.bottom_navigation_event_unselected_dark;
        else if (position == 4)
            return lightTheme ? DrawableRes2.bottom_navigation_more_unselected :
                    DrawableRes2.bottom_navigation_more_unselected_dark;
        return DrawableRes2.bottom_navigation_store_selected;
    }

    public void showLoading(boolean cancelable, Runnable onCancelListener) {
        showLoadingWithText(cancelable, null, onCancelListener);
    }

    public void showLoadingWithText(boolean cancelable, String descriptionText, Runnable onCancelListener) {
        if (isActivityDestroyed()) return;
        // Built only once, with no title, a transparent background and wrap-content size, then
        // reused.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            View loadingView = layoutInflater.inflate(LayoutIds.row_loading_big_light, null, false);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressText = (TextView) loadingView.findViewById(IdRes.txtProgressText);
            loadingDialog.setContentView(loadingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // While the dialog is already showing, the call changes nothing, including the text and
        // cancel settings.
        if (loadingDialog.isShowing())
            return;
        if (descriptionText == null) {
            progressText.setVisibility(View.GONE);
        } else {
            progressText.setVisibility(View.VISIBLE);
            progressText.setText(descriptionText);
        }
        loadingDialog.setCancelable(cancelable);
        // The cancel callback is installed only when the dialog is cancelable and a callback is
        // given.
        if (cancelable && onCancelListener != null)
            loadingDialog.setOnCancelListener(new LoadingCancelListener(this, onCancelListener));
        loadingDialog.show();
    }

    public void showMessageDialog(String title, String description, String buttonText, int descriptionGravity, final boolean cancelable, final View.OnClickListener onOkListener) {
        if (isActivityDestroyed()) return;
        // Built once and then reused; its content fills a translucent full-window dialog, so
        // main_layout spans the whole screen. setCancelable runs only when the dialog is first
        // built.
        if (messageDialog == null) {
            messageDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            View messageDialogView = layoutInflater.inflate(LayoutIds.dialog_msg, null);
            messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            messageDialog.setContentView(messageDialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            messageDialog.setCancelable(cancelable);
        }
        final android.widget.TextView txtTitle = (android.widget.TextView) messageDialog
                .findViewById(IdRes.msgDialogTitle);
        final ir.zennetro.presentation.views.TextView txtDescription = (ir.zennetro.presentation.views.TextView) messageDialog
                .findViewById(IdRes.msgDialogDes);

        final Button btnOk2 = (Button) messageDialog
                .findViewById(IdRes.msgDialogBtn);
        View mainLayout = messageDialog
                .findViewById(IdRes.main_layout);
        if (title != null) {
            txtTitle.setText(title);
        } else {
            txtTitle.setVisibility(View.GONE);
        }
        if (description != null) {
            // The description is parsed as HTML, and the gravity is applied only when a
            // description is given.
            txtDescription.setHtmlText(Html.fromHtml(description));
            txtDescription.setGravity(descriptionGravity);
        }
        if (buttonText != null) {
            btnOk2.setText(buttonText);
        } else {
            // A null button text falls back to the close string.
            btnOk2.setText(AppStrings.close);
        }
        final View.OnClickListener onClickListener = new MessageOkListener(this, onOkListener, btnOk2);

        // With cancelable set, tapping the full-screen layout gets its own listener in addition to
        // the OK button.
        if (cancelable)
            mainLayout.setOnClickListener(new ConfirmCancelListener(this));

        messageDialog.findViewById(IdRes.msgDialogBtn).setOnClickListener(onClickListener);
        messageDialog.show();
    }

    public void showMessageDialogAt(String title, String description, String buttonText, int gravity, View.OnClickListener onClickListener) {
        // Forces cancelable to true.
        showMessageDialog(title, description, buttonText, gravity, true, onClickListener);
    }

    public void showMessage(String title, String description, String buttonText, View.OnClickListener onClickListener) {
        // Centers the description both vertically and horizontally.
        showMessageDialogAt(title, description, buttonText, Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, onClickListener);
    }

    public void showSimpleMessage(String title, String description, String buttonText) {
        showMessage(title, description, buttonText, null);
    }

    public void showMessage(String title, String description, String buttonText) {
        showSimpleMessage(title, description, buttonText);
    }

    public void showConfirmDialog(String title, String description, String buttonOkText, String buttonCancelText, final View.OnClickListener onOkListener) {
        // Has no cancel callback.
        showConfirmDialogWithCancel(title, description, buttonOkText, buttonCancelText, onOkListener, null);
    }

    public void showConfirmDialogWithCancel(String title, String description, String buttonOkText, String buttonCancelText, final View.OnClickListener onOkListener, final Runnable onCancelListener) {
        // Checks isFinishing, not isActivityDestroyed as the loading and message dialogs do.
        if (isFinishing()) return;
        if (confirmDialog == null) {
            confirmDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            View confirmDialogView = layoutInflater.inflate(LayoutIds.dialog_confirm, null);
            confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            confirmDialog.setContentView(confirmDialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            confirmDialog.setCancelable(true);
        }
        final android.widget.TextView txtTitle = (android.widget.TextView) confirmDialog
                .findViewById(IdRes.confirmDialogTitle);
        final android.widget.TextView txtDescription = (android.widget.TextView) confirmDialog
                .findViewById(IdRes.confirmDialogDes);
        final Button btnOk = (Button) confirmDialog
                .findViewById(IdRes.confirmDialogOkBtn);
        final Button btnCancel = (Button) confirmDialog
                .findViewById(IdRes.confirmDialogCancelBtn);
        View mainLayout = confirmDialog
                .findViewById(IdRes.main_layout);

        // dialog_confirm also contains the checkbox used by showCheckConfirmDialog, so it is
        // hidden here.
        confirmDialog.findViewById(IdRes.chboxUserChoice).setVisibility(View.GONE);
        if (title != null) {
            txtTitle.setText(title);
        } else {
            txtTitle.setVisibility(View.GONE);
        }
        // A null description leaves the text view's current content in place.
        if (description != null)
            txtDescription.setText(description);
        if (buttonOkText != null) {
            btnOk.setText(buttonOkText);
        } else {
            btnOk.setText(AppStrings.ok);
        }
        if (buttonCancelText != null) {
            btnCancel.setText(buttonCancelText);
        } else {
            btnCancel.setText(AppStrings.cancel);
        }
        final Button finalBtnOk = btnOk;
        btnOk.setOnClickListener(new ConfirmOkListener(this, onOkListener, finalBtnOk));
        btnCancel.setOnClickListener(new DialogDismissListener4(this, onCancelListener));
        mainLayout.setOnClickListener(new ConfirmLayoutClickListener(this));
        confirmDialog.show();
    }

    /**
     * Uses its own dialog instance built from the same dialog_confirm layout, so it never shares
     * views with confirmDialog.
     */
    public void showCheckConfirmDialog(String title, String description, String checkDescription, String checkboxText, String buttonOkText, String buttonCancelText, boolean hasPreCheck, final View.OnClickListener onOkListener) {
        if (isFinishing()) return;
        if (confirmCheckDialog == null) {
            confirmCheckDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            View confirmDialogCheckView = layoutInflater.inflate(LayoutIds.dialog_confirm, null);
            confirmCheckDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            confirmCheckDialog.setContentView(confirmDialogCheckView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            confirmCheckDialog.setCancelable(true);
        }
        final android.widget.TextView txtTitle = (android.widget.TextView) confirmCheckDialog
                .findViewById(IdRes.confirmDialogTitle);
        final android.widget.TextView txtDescription = (android.widget.TextView) confirmCheckDialog
                .findViewById(IdRes.confirmDialogDes);
        final Button btnOk = (Button) confirmCheckDialog
                .findViewById(IdRes.confirmDialogOkBtn);
        final Button btnCancel = (Button) confirmCheckDialog
                .findViewById(IdRes.confirmDialogCancelBtn);
        final CheckBox checkBox = (CheckBox) confirmCheckDialog
                .findViewById(IdRes.chboxUserChoice);
        View mainLayout = confirmCheckDialog
                .findViewById(IdRes.main_layout);
        checkBox.setVisibility(View.VISIBLE);
        if (title != null) {
            txtTitle.setText(title);
        } else {
            txtTitle.setVisibility(View.GONE);
        }
        checkBox.setChecked(hasPreCheck);
        // A pre-checked box shows checkDescription when it is given, otherwise description. An
        // unchecked box shows description when it is given, otherwise checkDescription. For
        // example, hasPreCheck false with a null description shows checkDescription.
        if (hasPreCheck)
            if (checkDescription != null)
                txtDescription.setText(checkDescription);
            else txtDescription.setText(description);
        else if (description != null)
            txtDescription.setText(description);
        else txtDescription.setText(checkDescription);
        // The checkbox stays visible only when label text is supplied.
        if (checkboxText != null) {
            checkBox.setText(checkboxText);
            checkBox.setVisibility(View.VISIBLE);
        } else
            checkBox.setVisibility(View.GONE);
        if (buttonOkText != null)
            btnOk.setText(buttonOkText);
        else btnOk.setText(AppStrings.ok);
        if (buttonCancelText != null)
            btnCancel.setText(buttonCancelText);
        else btnCancel.setText(AppStrings.cancel);
        // The change listener receives both texts along with the description view.
        checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, checkDescription, txtDescription, description));
        btnOk.setOnClickListener(new DismissingCheckClickListener(this, onOkListener, btnOk, checkBox));
        btnCancel.setOnClickListener(new CheckConfirmCancelListener(this));
        mainLayout.setOnClickListener(new CheckConfirmLayoutListener(this));
        confirmCheckDialog.show();
    }

    public void showInputDialog(String description, String buttonOkText, String buttonCancelText, final View.OnClickListener onOkListener, final Runnable onCancelListener) {
        // Like the confirm dialogs, it checks isFinishing rather than isActivityDestroyed.
        if (isFinishing()) return;
        if (inputDialog == null) {
            inputDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            View confirmDialogView = layoutInflater.inflate(LayoutIds.dialog_input, null);
            inputDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            inputDialog.setContentView(confirmDialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            inputDialog.setCancelable(true);
        }
        final android.widget.TextView txtDescription = (android.widget.TextView) inputDialog
                .findViewById(IdRes.confirmDialogDes);
        final EditText editText = (EditText) inputDialog
                .findViewById(IdRes.confirmDialogInput);
        final Button btnOk = (Button) inputDialog
                .findViewById(IdRes.confirmDialogOkBtn);
        final Button btnCancel = (Button) inputDialog
                .findViewById(IdRes.confirmDialogCancelBtn);
        View mainLayout = inputDialog.findViewById(IdRes.main_layout);
        // Cleared on every show, so text from a previous use does not carry over into the reused
        // dialog.
        editText.setText("");
        if (description != null) {
            txtDescription.setText(description);
        }
        if (buttonOkText != null) {
            btnOk.setText(buttonOkText);
        } else {
            btnOk.setText(AppStrings.ok);
        }
        if (buttonCancelText != null) {
            btnCancel.setText(buttonCancelText);
        } else {
            btnCancel.setText(AppStrings.cancel);
        }
        final Button finalBtnOk = btnOk;
        // A keyboard editor action and the OK button each get onOkListener and the input field, so
        // either one can submit.
        editText.setOnEditorActionListener(new DialogSubmitListener(this, onOkListener, finalBtnOk, editText));
        btnOk.setOnClickListener(new InputOkListener(this, onOkListener, finalBtnOk, editText));
        btnCancel.setOnClickListener(new InputCancelListener(this, onCancelListener));
        mainLayout.setOnClickListener(new DismissClickListener3(this));
        inputDialog.show();
    }

    public void showDismissableMessage(String title, String message, String okText, boolean forced, final Runnable onOkListener) {
        // Always uses the same fixed preference key, so every message shown through this method
        // shares one shown/suppressed status.
        showCancelableDialog("GCM_MESSAGE_STATUS", title, message, okText, forced, onOkListener);
    }

    /**
     * Per-identifier status in preferences: 0 by default, and 1 once shown. Status 2 suppresses
     * the dialog unless forced; this method only ever writes 1. The status is read before 1 is
     * written, so the first show (status 0) hides the "don't show" checkbox and later shows
     * (status 1) reveal it.
     */
    public void showCancelableDialog(String identifier, String title, String message, String okText, boolean forced, final Runnable onOkListener) {
        int status = PreferenceStore.getInstance(this).preferences.getInt(identifier, 0);
        if (status == 2 && !forced)
            return;

        // The status is written only after this check, so a dialog that cannot be shown is not
        // recorded as shown.
        if (isActivityDestroyed()) return;

        PreferenceStore.getInstance(this).preferences.edit().putInt(identifier, 1).apply();

        // A new dialog is built on every call and kept only in this local variable, which hides
        // the field of the same name, so dismissDialogs never closes it.
        final Dialog messageDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        View messageDialogView = layoutInflater.inflate(LayoutIds.dialog_cancelable, null);
        messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        messageDialog.setContentView(messageDialogView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        messageDialog.setCancelable(true);

        final Button btnOk = (Button) messageDialog
                .findViewById(IdRes.btnDialogOk);

        final android.widget.TextView txtTitle = (android.widget.TextView) messageDialog
                .findViewById(IdRes.txtDialogTitle);
        final android.widget.TextView txtDescription = (android.widget.TextView) messageDialog
                .findViewById(IdRes.txtDialogDescription);
        final CheckBox chboxDontShowMsg = (CheckBox) messageDialog
                .findViewById(IdRes.chboxDontShowMessage);
        View mainLayout = messageDialog
                .findViewById(IdRes.main_layout);
        btnOk.setText(okText);
        txtTitle.setText(title);
        txtDescription.setText(message);
        // A forced dialog always hides the checkbox, whatever the stored status.
        if (forced)
            chboxDontShowMsg.setVisibility(View.INVISIBLE);
        else
            switch (status) {
                case 1:
                    chboxDontShowMsg.setVisibility(View.VISIBLE);
                    break;
                default:
                    chboxDontShowMsg.setVisibility(View.INVISIBLE);
            }


        // The checkbox listener receives the identifier, so it works on the same preference key.
        chboxDontShowMsg.setOnCheckedChangeListener(new DontShowCheckListener(this, identifier));
        btnOk.setOnClickListener(new DontShowOkListener(this, messageDialog, onOkListener));
        mainLayout.setOnClickListener(new DontShowLayoutListener(this, messageDialog));
        messageDialog.show();
    }
}
