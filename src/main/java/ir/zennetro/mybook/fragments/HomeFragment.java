/*
 * Hosts a home page of child fragments in a view pager, whose pages are switched by a tab bar
 * shown in the header. onCreate builds the two child fragments, numbers the tab constants, and
 * creates the adapter, page transformer and fade animation. onCreateView then wires these into the
 * injected viewPager. getHeaderItems builds the tab bar once. A click on the tab bar either
 * re-notifies the current page, or moves the pager and sets animateNextPage so
 * AlphaPageTransformer fades the new page in once.
 */
package ir.zennetro.mybook.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.core.MyBookApplication;
import ir.zennetro.presentation.views.LockableViewPager;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.AutoSizeTabView;
import unnamed.BaseActionBar;
import unnamed.BaseFragment2;
import unnamed.BookManager;
import unnamed.ContentPagerAdapter;
import unnamed.DialogHelper;
import unnamed.FirstTabFragment;
import unnamed.HeaderItem;
import unnamed.HomePageChangeListener;
import unnamed.LibraryBoxFragment;
import unnamed.SharedBooksFragment;
import unnamed.TabBar;
import unnamed.ViewUtils;

public class HomeFragment extends BaseFragment2{

    public ArrayList<HeaderItem> tabItems;
    public TabBar tabBar;

    /**
     * These are static and reassigned by each onCreate. tabCount starts at 0, so TAB_FIRST becomes
     * 0 and TAB_SECOND becomes 1, while TAB_THIRD keeps 0.
     */
    public static int TAB_FIRST = 1;
    public static int TAB_SECOND = 2;
    public static int TAB_THIRD = 0;

    /**
     * Counts the pages added in onCreate, which is 2 afterwards. getHeaderItems returns null while
     * it is 1 or less.
     */
    public int tabCount=0;
    public int currentTab = TAB_SECOND;
    /**
     * Set when the tab bar switches pages. It is cleared by the transformer after one fade, or by
     * onResume.
     */
    public boolean animateNextPage = false;
    /**
     * Snapshot of AppUtils.hasEmailAndPhone that onResume compares against to detect a change.
     */
    public boolean wasLoggedIn = false;


    public ContentPagerAdapter pagerAdapter;
    public FirstTabFragment firstTabFragment;
    public LibraryBoxFragment secondTabFragment;
    public SharedBooksFragment thirdTabFragment;
    public AlphaPageTransformer pageTransformer;
    public Animation fadeAnimation;


    @InjectView(R.id.view_pager)
    @Optional
    public LockableViewPager viewPager;

    /**
     * These static accessors let code holding a fragment reference read currentTab, tabBar,
     * animateNextPage and fadeAnimation. The setters below return the value they store.
     */
    public static int getCurrentTab(HomeFragment fragment) {
        return fragment.currentTab;
    }

    public static TabBar getTabBar(HomeFragment fragment) {
        return fragment.tabBar;
    }

    public static boolean shouldAnimateNextPage(HomeFragment fragment) {
        return fragment.animateNextPage;
    }

    public static Animation getFadeAnimation(HomeFragment fragment) {
        return fragment.fadeAnimation;
    }

    public static int setCurrentTab(HomeFragment fragment, int currentTab) {
        fragment.currentTab = currentTab;
        return currentTab;
    }

    public static boolean setAnimateNextPage(HomeFragment fragment, boolean animateNextPage) {
        fragment.animateNextPage = animateNextPage;
        return animateNextPage;
    }

    /**
     * Returns 3 when at least one book of type 3 or type 6 exists, and 2 otherwise.
     */
    @Override
    public int getTabCount() {
        if(BookManager.getInstance(activity).countBooksOfType(3) > 0
                || BookManager.getInstance(activity).countBooksOfType(6) > 0)
        {
            return 3;
        }
        else
            return 2;
    }

    @Override
    public ArrayList<HeaderItem> getHeaderItems() {

        // There is no header until onCreate has counted its pages.
        if (tabCount <= 1)
            return null;

        // Built once and reused; a null list or null bar triggers a full rebuild.
        if (tabItems == null || tabBar == null) {
            tabItems = new ArrayList<>();
            int gravity = BaseActionBar.POSITION_CENTER;
            int padding = ViewUtils.dpToPx(8, activity);
            tabBar = new TabBar(activity);
            tabBar.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            tabBar.setPadding(0, padding, 0, padding);
            AppUtils.isFeatureDisabled();
            AutoSizeTabView firstTab = new AutoSizeTabView(activity);
            firstTab.setText("کتاب‌های صوتی");
            tabBar.addTab(firstTab);

            AutoSizeTabView secondTab = new AutoSizeTabView(activity);
            secondTab.setText("همه کتاب‌ها");
            tabBar.addTab(secondTab);

            // Clicking the current tab sends onVisibilityChanged(true) to that page again. The
            // checks run in the order second, first, third, so with TAB_FIRST and TAB_THIRD both
            // 0, index 0 reaches firstTabFragment.
            tabBar.setClickListener(new TabBar.OnTabClickListener() {
                @Override
                public void onClick(int index) {
                    if (currentTab == index) {
                        if(currentTab == TAB_SECOND && secondTabFragment != null) {
                            secondTabFragment.onVisibilityChanged(true);
                            return;
                        }
                        if(currentTab == TAB_FIRST && firstTabFragment != null) {
                            firstTabFragment.onVisibilityChanged(true);
                            return;
                        }
                        if(currentTab == TAB_THIRD && thirdTabFragment != null) {
                            thirdTabFragment.onVisibilityChanged(true);
                        }
                    } else {

                        // Switching jumps without smooth scrolling and sets animateNextPage, so
                        // the transformer fades in the page it next places at position 0.
                        currentTab = index;
                        animateNextPage = true;
                        viewPager.setCurrentItem(currentTab,false);
                        // Each index sends a DialogHelper event made of the app name, the ok
                        // string and a third string specific to that tab.
                        switch (index)
                        {
                            case 0:
                                DialogHelper.getInstance(activity)
                                    .sendEvent(
                                            activity.getResources().getString(R.string.app_name),
                                            activity.getResources().getString(R.string.ok),
                                            activity.getResources().getString(2131755058));
                                break;
                            case 1:
                                DialogHelper.getInstance(activity)
                                        .sendEvent(
                                                activity.getResources().getString(R.string.app_name),
                                                activity.getResources().getString(R.string.ok),
                                                activity.getResources().getString(2131755069));
                                break;
                            case 2:
                                DialogHelper.getInstance(activity)
                                        .sendEvent(
                                                activity.getResources().getString(R.string.app_name),
                                                activity.getResources().getString(R.string.ok),
                                                activity.getResources().getString(R.string.msg_coming_soon_all));
                                break;
                        }
                    }
                }
            });

            // The header holds a single item: the centred tab bar.
            tabItems.add(new HeaderItem(0, gravity, tabBar));
        }
        // Posted to the main thread with no delay, so it runs after this method returns. It does
        // nothing if the fragment is no longer added by then.
        MyBookApplication.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    tabBar.setSelectedTab(currentTab);
                    // Uses the same book-type test as getTabCount. Any book of type 3 or 6 gives 3
                    // tabs and shows the third tab; otherwise there are 2 tabs and it is hidden.
                    int tabs;
                    if (BookManager.getInstance(activity).countBooksOfType(3) <= 0
                            && BookManager.getInstance(activity).countBooksOfType(6) <= 0) {
                        tabs = 2;
                    } else {
                        tabs = 3;
                    }
                    // the third tab is only shown when the tab count calls for it
                    boolean thirdTabVisible = false;
                    switch (tabs) {
                        case 3:
                            thirdTabVisible = true;
                            break;
                        case 4:
                            thirdTabVisible = ViewUtils.isFlagSet(0);
                            break;
                    }
                    tabBar.setThirdTabVisible(thirdTabVisible);
                }
            }
        }, 0);


        // Returns the same list on every call once it is built; the posted task changes the shared
        // tab bar, not the list.
        return tabItems;
    }

    @Override
    public CharSequence getTitle() {
        return getString(R.string.app_name);
    }

    @Override
    public CharSequence getSubtitle() {
        // For example, after onCreate currentTab is 1, which gives sub_title_books_of_all. Any
        // index other than 0, 1 or 2 falls back to the app name.
        switch (currentTab) {
            case 0:
                return getString(R.string.sub_title_books_of_audiobook);
            case 1:
                return getString(R.string.sub_title_books_of_all);
            case 2:
                return getString(2131755692);
        }
        return getString(R.string.app_name);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        ArrayList<String> titleArrayList = new ArrayList<>();
        // The post-increment stores the old count, so the first page gets index 0 and the count
        // moves to 1.
        TAB_FIRST = tabCount++;
        firstTabFragment = new FirstTabFragment();
        fragmentArrayList.add(firstTabFragment);
        titleArrayList.add(getResources().getString(R.string.sub_title_books_of_audiobook));
        TAB_SECOND = tabCount++;
        secondTabFragment = new LibraryBoxFragment();
        fragmentArrayList.add(secondTabFragment);
        titleArrayList.add(getResources().getString(R.string.sub_title_books_of_all));
        currentTab = TAB_SECOND;

        pagerAdapter = new ContentPagerAdapter(getChildFragmentManager(),
                fragmentArrayList, titleArrayList);
        pageTransformer = new AlphaPageTransformer();
        // Fades from fully transparent to opaque over 200 ms, after a 150 ms start offset, with a
        // decelerating curve.
        fadeAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeAnimation.setInterpolator(new DecelerateInterpolator());
        fadeAnimation.setDuration(200);
        fadeAnimation.setStartOffset(150);

        wasLoggedIn = AppUtils.hasEmailAndPhone(activity);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.inject(this, rootView);

        // The adapter and the tab index come from onCreate, so onCreate must have run first.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentTab);
        // Paging is switched off through setPagingEnabled(false); the tab bar listener changes
        // pages with setCurrentItem.
        viewPager.setPagingEnabled(false);
        // With the limit set to tabCount, which is 2 here, every page stays attached while off
        // screen.
        viewPager.setOffscreenPageLimit(tabCount);
        viewPager.setPageTransformer(false, pageTransformer);
        viewPager.addOnPageChangeListener(new HomePageChangeListener(this));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Drops any fade that was pending from before the pause.
        animateNextPage = false;
        // The snapshot is updated, and the third page reloaded if it exists, only when the login
        // state differs from the snapshot.
        if (AppUtils.hasEmailAndPhone(activity) != wasLoggedIn) {
            wasLoggedIn = AppUtils.hasEmailAndPhone(activity);
            if(thirdTabFragment != null)
                thirdTabFragment.reload();
        }
    }

    /**
     * Forwards visibility to the page at currentTab, checking in the same order as the tab click
     * listener.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        if(currentTab == TAB_SECOND && secondTabFragment != null) {
            secondTabFragment.onVisibilityChanged(visible);
            return;
        }
        if(currentTab == TAB_FIRST && firstTabFragment != null) {
            firstTabFragment.onVisibilityChanged(visible);
            return;
        }
        if(currentTab == TAB_THIRD && thirdTabFragment != null) {
            thirdTabFragment.onVisibilityChanged(visible);
        }
    }

    @Override
    public boolean hasBackButton() {
        return false;
    }

    /**
     * Inner class, so it reads and clears the fragment's animateNextPage.
     */
    public class AlphaPageTransformer implements ViewPager.PageTransformer {


        @Override
        public void transformPage(View page, float position) {
            // Pages one full width or more away are hidden. The centred page is made opaque and,
            // if a fade is pending, animated once. Positions strictly in between, such as 0.5, are
            // left unchanged.
            if (position <= -1.0F || position >= 1.0F)
                page.setAlpha(0);
            else if (position == 0)
            {
                page.setAlpha(1);
                if(animateNextPage)
                {
                    page.startAnimation(fadeAnimation);
                    animateNextPage = false;
                }

            }
        }
    }
}
