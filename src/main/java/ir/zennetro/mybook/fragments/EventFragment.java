/*
 * Hosts two tabbed child lists, quotes and comments, in a view pager under a tab strip. The
 * adapter and child fragments are built once in onCreate and attached to the pager in
 * onCreateView, so a recreated view reuses the same pages. The selected tab index is read from
 * preferences in onCreate, applied to the pager and written back in onPause. Visibility changes go
 * to both children, and showQuotesHint records a flag and shows a hint popup.
 */
package ir.zennetro.mybook.fragments;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.PagerSlidingTabStrip;

import java.util.ArrayList;

import unnamed.PreferenceStore;
import unnamed.EventPageChangeListener;
import unnamed.QuoteListFragment;
import unnamed.ContentPagerAdapter;
import unnamed.BaseFragment2;
import unnamed.FontLoader;

public class EventFragment extends BaseFragment2 {

    /**
     * Page position: with the order built in onCreate, 0 is quotes and 1 is comments, so the
     * default of 1 opens the comments tab.
     */
    public int tabIndex = 1;

    public ContentPagerAdapter pagerAdapter;
    public QuoteListFragment quotesFragment;
    public CommentsListFragment commentsFragment;

    @InjectView(R.id.indicator)
    @Optional
    public PagerSlidingTabStrip indicator;
    @InjectView(R.id.pager)
    @Optional
    public ViewPager viewPager;


    @Override
    public CharSequence getTitle() {
        return getResources().getString(2131755263);
    }

    @Override
    public CharSequence getSubtitle() {
        return null;
    }

    @Override
    public int getMenuResId() {
        return 0;
    }

    @Override
    public boolean hasBackButton() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        ArrayList<String> titles = new ArrayList<String>();

        quotesFragment = new QuoteListFragment();
        // Both children take their arguments from CommentsListFragment.newInstance(-1), which must
        // yield a Bundle since setArguments takes one.
        quotesFragment.setArguments(CommentsListFragment.newInstance(-1));
        commentsFragment = new CommentsListFragment();
        commentsFragment.setArguments(CommentsListFragment.newInstance(-1));

        // The add order fixes page positions, quotes at 0 and comments at 1, and the titles list
        // follows the same order so each tab label matches its page.
        fragments.add(quotesFragment);
        titles.add(getResources().getString(2131755555));
        fragments.add(commentsFragment);
        titles.add(getResources().getString(2131755168));

        pagerAdapter = new ContentPagerAdapter(getChildFragmentManager(),
                fragments, titles);

        // The fallback of 1 matches the field's default, so a first launch with nothing saved
        // opens the comments tab.
        tabIndex = PreferenceStore.getInstance(activity).preferences.getInt("EVENT_FRAGMENT_TAB_INDEX", 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(2131492967, container, false);
        ButterKnife.inject(this, view);

        // The strip reads the pager's adapter when attached, so the adapter is set first.
        viewPager.setAdapter(pagerAdapter);
        indicator.setViewPager(viewPager);
        indicator.setTypeface(FontLoader.getTypeface(getContext(), "Nazanintar"), 0);

        // Restores the tab read from preferences in onCreate.
        viewPager.setCurrentItem(tabIndex);

        // The listener receives the fragment; onPause saves whatever tabIndex holds at that point.
        viewPager.addOnPageChangeListener(new EventPageChangeListener(this));

        return view;
    }

    @Override
    public void setVisibleState(boolean visible) {
        // Both children are created in onCreate, so these checks only matter if visibility changes
        // arrive before it.
        if (quotesFragment != null) {
            quotesFragment.onVisibilityChanged(visible);
        }

        if (commentsFragment != null) {
            commentsFragment.onVisibilityChanged(visible);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // apply() commits the edit to memory at once and writes to disk in the background.
        PreferenceStore.getInstance(activity).preferences.edit()
                .putInt("EVENT_FRAGMENT_TAB_INDEX", tabIndex).apply();
    }

    // Marks the quotes hint as shown and displays it below the first tab.
    public static void showQuotesHint(EventFragment fragment) {
        // The fragment's activity and views are only used while it is added.
        if (fragment.isAdded()) {
            // The flag is stored before the popup is shown.
            PreferenceStore.getInstance(fragment.activity).preferences.edit().putBoolean("QUOTES_HINT", true).apply();
            PopupWindow window = new PopupWindow(fragment.activity);
            window.setContentView(fragment.activity.getLayoutInflater().inflate(2131492996, null, false));
            window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            window.setOutsideTouchable(true);
            window.setFocusable(true);
            // A transparent background with outside touch and focus enabled lets a tap outside the
            // popup dismiss it.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.showAsDropDown(fragment.indicator.getChildAt(0));
        }
    }
}
