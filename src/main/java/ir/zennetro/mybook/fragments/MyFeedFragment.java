/*
 * Hosts a ViewPager with a single notifications page. onCreate reads the starting tab and account
 * id from arguments built by createArguments, then builds MyNotificationsFragment and the
 * FeedPagerAdapter, which onCreateView attaches to the injected pager. The bus is registered only
 * between onStart and onStop, and onResume reloads the notifications page when the unread count
 * changed since the last resume.
 */
package ir.zennetro.mybook.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.taghchecore.events.CreateNotifEvent;
import ir.zennetro.mybook.taghchecore.events.NotificationRemovedEvent;
import ir.zennetro.presentation.views.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment2;
import unnamed.BookManager;
import unnamed.ContentPagerAdapter;
import de.greenrobot.event.EventBus;
import unnamed.FeedPageChangeListener;
import unnamed.HeaderItem;
import unnamed.PreferenceStore2;
import unnamed.TabsProvider;

public class MyFeedFragment extends BaseFragment2 implements TabsProvider {
    public ArrayList<String> tabKeys;
    public MyNotificationsFragment notificationsFragment;
    /**
     * Start tab; currentTab takes it at construction and onCreate falls back to it when
     * DEFAULT_TAB is absent.
     */
    public static int defaultTab = 1;
    public FeedPagerAdapter pagerAdapter;
    @InjectView(R.id.pager)
    @Optional
    public ViewPager viewPager;
    public int accountId;
    public int currentTab = defaultTab;
    /**
     * Unread count from the previous onResume; starts at 0.
     */
    public int lastUnreadCount = 0;

    @Override
    public CharSequence getHeaderTitle() {
        return getResources().getString(R.string.credit_newsLetters);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate. Without arguments currentTab keeps defaultTab and accountId
        // stays 0, while arguments lacking ACCOUNT_ID give -1.
        Bundle args = getArguments();
        if (args != null) {
            currentTab = args.getInt(DEFAULT_TAB, defaultTab);
            accountId = args.getInt(ACCOUNT_ID, -1);
        }
        super.onCreate(savedInstanceState);
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        tabKeys = new ArrayList<>();
        notificationsFragment = new MyNotificationsFragment();
        // The page receives the Bundle returned by CommentsListFragment.newInstance for this
        // account.
        notificationsFragment.setArguments(CommentsListFragment.newInstance(accountId));
        fragments.add(notificationsFragment);
        titles.add("\u067e\u06cc\u0627\u0645\u200c\u0647\u0627\u06cc \u0634\u062e\u0635\u06cc");
        // fragments, titles and tabKeys grow in step, one entry each per page.
        tabKeys.add("0");
        pagerAdapter = new FeedPagerAdapter(getChildFragmentManager(), fragments, titles, tabKeys);
    }

    /**
     * Argument keys shared by createArguments and onCreate.
     */
    private static final String DEFAULT_TAB = "DEFAULT_TAB";
    private static final String ACCOUNT_ID = "ACCOUNT_ID";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_feed, container, false);
        ButterKnife.inject(this, rootView);
        // Needs the adapter built in onCreate.
        viewPager.setAdapter(pagerAdapter);
        // ViewPager clamps the index to its pages, so the default tab 1 with a single page shows
        // page 0.
        viewPager.setCurrentItem(currentTab);
        // With one page this asks for 0, which ViewPager raises to its minimum of 1.
        viewPager.setOffscreenPageLimit(pagerAdapter.fragments.size() - 1);
        viewPager.setOnPageChangeListener(new FeedPageChangeListener(this));

        return rootView;
    }

    /**
     * Builds the Bundle onCreate reads; createArguments(0, 12) starts on tab 0 for account 12.
     */
    public static Bundle createArguments(int tabIndex, int accountId) {
        Bundle args = new Bundle();
        args.putInt(DEFAULT_TAB, tabIndex);
        args.putInt(ACCOUNT_ID, accountId);
        return args;
    }

    public void onEvent(CreateNotifEvent event) {
        if (!isAdded()) return;
    }

    public void onEvent(NotificationRemovedEvent event) {
        if (!isAdded()) return;
    }

    @Override
    public void onStart() {
        // The event bus is registered only between onStart and onStop.
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Pager adapter that also keeps one tag per page for the tab strip.
     */
    public static class FeedPagerAdapter extends ContentPagerAdapter implements PagerSlidingTabStrip.TabProvider {
        public List<String> tags = new ArrayList<>();

        public FeedPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles, List<String> tags) {
            // Copies of the lists go to the superclass, so later changes to the caller's lists do
            // not reach it. Only the first fragments.size() tags are taken; tags needs at least
            // that many entries, or get throws IndexOutOfBoundsException.
            super(fm, new ArrayList<>(fragments), new ArrayList<>(titles));
            for (int i = 0; i < fragments.size(); i++) {
                this.tags.add(tags.get(i));
            }
        }
    }

    @Override
    public void onTabClicked(View v, int previouslyActiveIndex) {

    }

    @Override
    public int getTabCount() {
        // Matches the single page built in onCreate.
        return 1;
    }

    @Override
    public boolean isTabBarEnabled() {
        return true;
    }

    @Override
    public ArrayList<HeaderItem> getTabItems() {
        return null;
    }

    @Override
    public CharSequence getTitle() {
        return "\u0627\u0639\u0644\u0627\u0646\u200c\u0647\u0627\u06cc \u0645\u0646";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs tabKeys from onCreate. Counts notifications for the current account and reloads
        // the page only on a change: a first resume with 3 unread reloads, a later resume still at
        // 3 does not.
        if (tabKeys != null && tabKeys.size() > 0) {
            int count = BookManager.getInstance(activity).countNotifications(PreferenceStore2.getInstance(activity).getAccount().id, true);
            if (lastUnreadCount != count && notificationsFragment != null) {
                notificationsFragment.reload();
            }
            lastUnreadCount = count;
        }
    }
}
