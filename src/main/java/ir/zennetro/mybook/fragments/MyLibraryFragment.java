/*
 * Drives the personal library screen: a four-page ViewPager of book lists, a tab-choosing dropdown
 * in the action bar title, a sort popup, a sliding search box and a login prompt bar. onCreate
 * reads the saved sort and tab from preferences. onCreateView builds the pages, popups and title
 * views and wires their listeners, with setup that runs once while needsInit is true. Tab changes,
 * searches and EventBus events all funnel into selectTab, refreshCurrentTab or saveSortState,
 * which push the shared SortState and a refresh time into the tab fragments. Library sync is
 * tracked by syncInProgress from the request sent through Communicator until a SyncEvent or
 * KeepUpdateFailedEvent ends it. EventBus registration lasts from onResume to onDestroy, so paused
 * fragments still get events and rely on the paused flag.
 */
package ir.zennetro.mybook.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.events.AudioBookAddedToLibraryEvent;
import ir.zennetro.mybook.taghchecore.events.BookDeletedEvent;
import ir.zennetro.mybook.taghchecore.events.KeepUpdateFailedEvent;
import ir.zennetro.mybook.taghchecore.events.LoggedInEvent;
import ir.zennetro.mybook.taghchecore.events.LoggedOutEvent;
import ir.zennetro.mybook.taghchecore.events.NewDownloadItemEvent;
import ir.zennetro.mybook.taghchecore.events.SyncEvent;
import ir.zennetro.presentation.components.MservicesActivity;
import ir.zennetro.presentation.views.EditText;
import ir.zennetro.presentation.views.SortFieldView;
import ir.zennetro.presentation.views.TextView;

import java.util.ArrayList;

import unnamed.PreferenceStore;
import unnamed.LibraryHolder;
import unnamed.SortState;
import unnamed.SearchTextWatcher;
import unnamed.ViewUtils;
import unnamed.CloseSearchClickListener;
import unnamed.MyLibraryScrollListener;
import unnamed.ResetScrollRunnable;
import unnamed.ScrollCallback;
import unnamed.PopupResizeTask;
import unnamed.ItemLayoutInfo;
import unnamed.MyLibraryRefreshTask;
import unnamed.RefreshItemsRunnable;
import unnamed.ResumeRefreshRunnable;
import unnamed.LibraryRefreshTask;
import unnamed.BaseListFragment;
import unnamed.LibraryRefreshTask2;
import unnamed.MyLibraryTabClickListener;
import unnamed.TabRefreshable;
import unnamed.PopupSecondClickListener;
import de.greenrobot.event.EventBus;
import unnamed.HeaderItem;
import unnamed.BookOptionsHost;
import android.support.v4.content.ContextCompat;
import unnamed.BaseActionBar;
import unnamed.CategoryBookListFragment;
import unnamed.SettingsPresenter;
import unnamed.BookManager;
import unnamed.ContentPagerAdapter;
import unnamed.PreferenceStore2;
import unnamed.AppUtils;
import unnamed.BaseFragment2;
import unnamed.PopupThirdClickListener;
import unnamed.PopupFourthClickListener;
import unnamed.MyLibraryClickListener;
import unnamed.TutorialDialogFragment;
import unnamed.MyLibraryClickListener2;
import unnamed.MyLibraryClickListener3;
import unnamed.PagerChangeListener;
import unnamed.MyLibraryClickListener4;

public class MyLibraryFragment extends BaseFragment2 {

    /**
     * Tab indices 0..3, also used as positions in tabFragments and the pager; favoriteTab keeps
     * the default 0. They are static, so every instance shares them.
     */
    public static int libraryTab = 3;
    public static int downloadTab = 2;
    public static int historyTab = 1;
    public static int favoriteTab;
    /**
     * Pixel sizes read from dimension resources in onCreate; they are 0 until the first onCreate
     * runs.
     */
    public static int sidePadding;
    public static int searchBoxHeight;
    public PopupWindow tabPopup;
    public PopupWindow sortPopup;
    /**
     * Child fragment shown in frame_searchLayout in place of the pager while searchActive is true.
     */
    public LibrarySearchFragment searchFragment;
    public TextView titleView;
    public String libraryTitle;
    public LinearLayout titleContainer;
    public ImageView titleArrow;
    public View sortPopupView;
    public View tabPopupView;
    public TextView popupItemFirst;
    public TextView popupItemSecond;
    public TextView popupItemThird;
    @InjectView(R.id.bottomLoginBar)
    @Optional
    public View bottomLoginBar;
    public View popupFooter;
    public TextView popupItemFourth;
    @InjectView(R.id.pager)
    @Optional
    public ViewPager pager;
    public ContentPagerAdapter pagerAdapter;
    @InjectView(R.id.frame_searchbox_container)
    @Optional
    public View frameSearchBoxContainer;
    @InjectView(R.id.txt_search)
    @Optional
    public EditText txtSearch;
    @InjectView(R.id.imgCloseSearch)
    @Optional
    public View imgCloseSearch;
    @InjectView(R.id.imgSort)
    @Optional
    public View imgSort;
    @InjectView(R.id.imgSync)
    @Optional
    public View imgSync;
    /**
     * Action bar header items returned by getTabInfos; onCreateView adds the title dropdown as an
     * item of type 2, which onHeaderItemClicked reacts to.
     */
    public ArrayList<HeaderItem> tabInfos;
    /**
     * Pages in pager order. Each entry is cast to TabRefreshable when refreshed, so every page
     * must implement it.
     */
    public ArrayList<BaseListFragment> tabFragments;
    public ItemLayoutInfo itemLayoutInfo;
    /**
     * Index of the shown tab. onCreate replaces the initializer's 4 with a value in 0..3, and
     * tabFragments.get relies on that range.
     */
    public int currentTab;
    public boolean searchActive;
    /**
     * A single SortState handed to every tab fragment in onCreateView. sortField 1 goes with
     * sortDateView, 2 with sortAuthorView and 3 with sortByTitleView.
     */
    public SortState sortState;
    public SortFieldView sortByTitleView;
    public SortFieldView sortAuthorView;
    public SortFieldView sortDateView;
    /**
     * One flag per tab, all set to true in onCreate.
     */
    public Boolean[] tabReady;
    @InjectView(R.id.frame_searchLayout)
    @Optional
    public FrameLayout frameSearchLayout;
    @InjectView(R.id.searchLayout)
    @Optional
    public View searchLayout;
    public ArrayList<String> tabTitles;
    /**
     * While true, onCreateView builds the pages, adapter, popups and title views. The code after
     * that block dereferences them, so they must already exist whenever the block is skipped.
     */
    public boolean needsInit;
    /**
     * Millisecond stamp written by refreshCurrentTab and passed along with every tab refresh,
     * including those from selectTab and saveSortState.
     */
    public long lastRefreshTime;
    /**
     * Set in onPause and cleared in onResume; refreshCurrentTab and the LoggedInEvent sync skip
     * their work while it is true.
     */
    public boolean paused;
    public boolean searchEnabled;
    public int pendingTab;
    public boolean sortPending;
    public boolean pageChanged;
    public ScrollCallback tabListener;
    public int syncProgress;
    // The current tab's list scroll state (AbsListView.OnScrollListener.SCROLL_STATE_*).
    public int scrollState;
    /**
     * True from the moment a library diff request is sent until a SyncEvent,
     * KeepUpdateFailedEvent, logout, resume or move to another tab clears it.
     */
    public boolean syncInProgress;
    /**
     * Widths in pixels computed by updateContentWidth and used by selectTab and updateSearchLayout
     * to size the search box container.
     */
    public int contentWidth;
    public int searchWidth;
    // The host activity, kept from onAttach (the same object as BaseFragment2.activity).
    public MservicesActivity hostActivity;

    {
        // Placeholder tab outside 0..3; onCreate always overwrites it with a saved or clamped
        // value.
        currentTab = 4;
        searchActive = false;
        sortState = new SortState(1);
        searchEnabled = false;
        needsInit = true;
        tabFragments = null;
        lastRefreshTime = 0L;
        paused = false;
        pendingTab = 0;
        sortPending = false;
        pageChanged = false;
        // One scroll listener shared by the pages; it reads and writes header state through the
        // static accessors below.
        tabListener = new MyLibraryScrollListener(this);
        syncProgress = 0;
        syncInProgress = false;
        contentWidth = 0;
        searchWidth = 0;

    }

    @Override
    public void onExpansionChanged(boolean isExpanding) {
        if (MyLibraryFragment.this.searchActive) {
            MyLibraryFragment.this.clearSearch();
        }
    }

    public final void clearSearch() {
        // Emptying the text also drives the search watcher added in onCreateView. The keyboard is
        // hidden through the field's window token, so this needs onAttach and onCreateView to have
        // run.
        MyLibraryFragment.this.txtSearch.setText("");
        MyLibraryFragment.this.txtSearch.clearFocus();
        InputMethodManager imm = (InputMethodManager) MyLibraryFragment.this.hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(MyLibraryFragment.this.txtSearch.getWindowToken(), 0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only the framework's part of super runs here, so the fragment passes the lifecycle check.
        super.onConfigurationChanged(newConfig);
        // Screen width changes with the configuration, so the column fit and search width are
        // recomputed before the posted refresh runs.
        MyLibraryFragment.this.updateContentWidth();
        new Handler().post(new LibraryRefreshTask(MyLibraryFragment.this));
        // Open popups are dismissed because they were laid out for the old width.
        if (MyLibraryFragment.this.tabPopup != null && MyLibraryFragment.this.tabPopup.isShowing()) {
            MyLibraryFragment.this.tabPopup.dismiss();
        }
        if (MyLibraryFragment.this.sortPopup != null && MyLibraryFragment.this.sortPopup.isShowing()) {
            MyLibraryFragment.this.sortPopup.dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the activity that the base class set in onAttach, so it must come after the super
        // call.
        MyLibraryFragment.this.hostActivity = MyLibraryFragment.this.activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pixel values are truncated to int; for example 16.5 px becomes 16.
        MyLibraryFragment.sidePadding = (int) MyLibraryFragment.this.hostActivity.getResources().getDimension(R.dimen.activity_horizontal_margin);
        MyLibraryFragment.searchBoxHeight = (int) MyLibraryFragment.this.hostActivity.getResources().getDimension(R.dimen.searchHeight);
        MyLibraryFragment.this.libraryTitle = MyLibraryFragment.this.getString(R.string.library);
        // Four flags, one per tab, matching the four pages built in onCreateView.
        MyLibraryFragment.this.tabReady = new Boolean[4];
        int i = 0;
        while (i < MyLibraryFragment.this.tabReady.length) {
            MyLibraryFragment.this.tabReady[i] = true;
            ++i;
        }
        // Defaults are sort field 1 (date) and descending. A stored sort field outside 1..3
        // selects the date view in onCreateView but no view in selectTab.
        MyLibraryFragment.this.sortState.sortField = PreferenceStore.getInstance(MyLibraryFragment.this.hostActivity).prefs.getInt("PREFS_LIBRARY_SORT_FIELD", 1);
        MyLibraryFragment.this.sortState.ascending = PreferenceStore.getInstance(MyLibraryFragment.this.hostActivity).prefs.getBoolean("PREFS_LIBRARY_SORT_ORDER", false);
        // The default of -1 and any stored value outside 0..3 fall back to libraryTab. For
        // example, 7 becomes 3.
        MyLibraryFragment.this.currentTab = PreferenceStore.getInstance(MyLibraryFragment.this.hostActivity).prefs.getInt("PREFS_NEW_LIBRARY_DFFAULT_TAB", -1);
        if (MyLibraryFragment.this.currentTab < 0 || MyLibraryFragment.this.currentTab > MyLibraryFragment.libraryTab) {
            MyLibraryFragment.this.currentTab = MyLibraryFragment.libraryTab;
        }
        // The maximum number of items per row comes from an integer resource, so it can differ by
        // screen configuration.
        MyLibraryFragment.this.itemLayoutInfo = new ItemLayoutInfo(0, MyLibraryFragment.this.hostActivity.getResources().getInteger(R.integer.max_library_book_item_per_row), 16, 16);
        MyLibraryFragment.this.tabInfos = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mylibrary, container, false);
        // Fills the @InjectView fields through the generated binder; every field used below must
        // be bound before this method goes on.
        ButterKnife.inject(this, rootView);
        // The tutorial dialog is shown at most once: only when it is not yet completed and at
        // least one book of type 3 exists, and the completed flag is saved right after it is
        // shown.
        if (!PreferenceStore2.getInstance(getActivity()).isTutorialCompleted() && BookManager.getInstance(getActivity()).countBooksOfType(3) >= 1) {
            TutorialDialogFragment noticeDialog = new TutorialDialogFragment();
            Bundle arguments = TutorialDialogFragment.newArguments(MyLibraryFragment.this.hostActivity.getResources().getString(R.string.you_can_see_downloaded_books), MyLibraryFragment.this.hostActivity.getResources().getString(R.string.view_offline_book));
            noticeDialog.setArguments(arguments);
            noticeDialog.show(getChildFragmentManager(), null);
            PreferenceStore2.getInstance(getActivity()).setTutorialStatus(true);
        }
        if (MyLibraryFragment.this.needsInit) {

            // Posted to run after onCreateView returns, when the views are attached.
            new Handler().post(new MyLibraryRefreshTask(MyLibraryFragment.this));
            // Titles are stored in reverse tab order; selectTab reads tabTitles.get(size - index -
            // 1), so tab 0 reads entry 3 and tab 3 reads entry 0.
            MyLibraryFragment.this.tabTitles = new ArrayList<>();
            MyLibraryFragment.this.tabTitles.add(MyLibraryFragment.this.getString(R.string.myFavoritesTitle));
            MyLibraryFragment.this.tabTitles.add(MyLibraryFragment.this.getString(R.string.myHistoryTitle));
            MyLibraryFragment.this.tabTitles.add(MyLibraryFragment.this.getString(R.string.myDownloadTitle));
            MyLibraryFragment.this.tabTitles.add(MyLibraryFragment.this.getString(R.string.myLibraryTitle));
            BookOptionsHost favorite = new BookOptionsHost();
            CategoryBookListFragment download = new CategoryBookListFragment();
            CategoryBookListFragment history = new CategoryBookListFragment();
            SettingsPresenter library = new SettingsPresenter();
            // The first argument is false for the download page and true for the history page;
            // both also receive the shared sortState.
            download.setAudioPageArgs(false, MyLibraryFragment.this.sortState);
            history.setAudioPageArgs(true, MyLibraryFragment.this.sortState);
            favorite.saveSortField(MyLibraryFragment.this.sortState);
            library.setSortState(MyLibraryFragment.this.sortState);
            // Insertion order fixes the pager positions: index 0 library, 1 history, 2 download, 3
            // favorite.
            MyLibraryFragment.this.tabFragments = new ArrayList<>();
            MyLibraryFragment.this.tabFragments.add(library);
            MyLibraryFragment.this.tabFragments.add(history);
            MyLibraryFragment.this.tabFragments.add(download);
            MyLibraryFragment.this.tabFragments.add(favorite);
            // The 50 ms delay lets the pager and child fragments get attached before items are
            // refreshed.
            new Handler().postDelayed(new RefreshItemsRunnable(MyLibraryFragment.this), 50);
            // The adapter gets a copy of the list, so later changes to tabFragments do not reach
            // the pager.
            MyLibraryFragment.this.pagerAdapter = new ContentPagerAdapter(getChildFragmentManager(), new ArrayList<android.support.v4.app.Fragment>(MyLibraryFragment.this.tabFragments), null);
            MyLibraryFragment.this.searchFragment = new LibrarySearchFragment();
            MyLibraryFragment.this.getChildFragmentManager().beginTransaction().replace(R.id.frame_searchLayout, MyLibraryFragment.this.searchFragment).commit();
            // The title dropdown is built in code: an arrow image then the text, centred, with a
            // dropdown button background that onSearchQueryChanged swaps out while searching.
            MyLibraryFragment.this.titleContainer = new LinearLayout(MyLibraryFragment.this.hostActivity);
            FrameLayout.LayoutParams titleContainerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            MyLibraryFragment.this.titleContainer.setLayoutParams(titleContainerParams);
            MyLibraryFragment.this.titleContainer.setOrientation(LinearLayout.HORIZONTAL);
            MyLibraryFragment.this.titleContainer.setGravity(Gravity.CENTER);
            MyLibraryFragment.this.titleContainer.setBackgroundDrawable(ContextCompat.getDrawable(MyLibraryFragment.this.hostActivity, R.drawable.button_dropdown_menu));
            MyLibraryFragment.this.titleView = new TextView(MyLibraryFragment.this.hostActivity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            MyLibraryFragment.this.titleView.setLayoutParams(params);
            MyLibraryFragment.this.titleView.setGravity(Gravity.CENTER);
            MyLibraryFragment.this.titleView.setTextColor(ContextCompat.getColor(MyLibraryFragment.this.hostActivity, R.color.TextColorPrimary));
            MyLibraryFragment.this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            MyLibraryFragment.this.titleArrow = new ImageView(MyLibraryFragment.this.hostActivity);
            // The arrow is 10 by 5 dp with a 6 dp right margin, each converted to pixels for this
            // activity.
            params = new LinearLayout.LayoutParams(ViewUtils.dpToPx(10, MyLibraryFragment.this.hostActivity), ViewUtils.dpToPx(5, MyLibraryFragment.this.hostActivity));
            params.setMargins(0, 0, ViewUtils.dpToPx(6, MyLibraryFragment.this.hostActivity), 0);
            MyLibraryFragment.this.titleArrow.setLayoutParams(params);
            MyLibraryFragment.this.titleArrow.setScaleType(ImageView.ScaleType.FIT_XY);
            MyLibraryFragment.this.titleArrow.setImageDrawable(ContextCompat.getDrawable(MyLibraryFragment.this.hostActivity, R.drawable.icn_down_small));
            MyLibraryFragment.this.titleContainer.addView(MyLibraryFragment.this.titleArrow);
            MyLibraryFragment.this.titleContainer.addView(MyLibraryFragment.this.titleView);
            MyLibraryFragment.this.tabInfos.add(new HeaderItem(2, BaseActionBar.POSITION_CENTER, MyLibraryFragment.this.titleContainer));
            // Both popups span the full width, wrap their height, take focus and accept outside
            // touches so a tap elsewhere closes them; the background is transparent.
            MyLibraryFragment.this.tabPopup = new PopupWindow(MyLibraryFragment.this.hostActivity);
            MyLibraryFragment.this.tabPopup.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
            MyLibraryFragment.this.tabPopup.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
            MyLibraryFragment.this.tabPopup.setOutsideTouchable(true);
            MyLibraryFragment.this.tabPopup.setFocusable(true);
            MyLibraryFragment.this.tabPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            MyLibraryFragment.this.sortPopup = new PopupWindow(MyLibraryFragment.this.hostActivity);
            MyLibraryFragment.this.sortPopup.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
            MyLibraryFragment.this.sortPopup.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
            MyLibraryFragment.this.sortPopup.setOutsideTouchable(true);
            MyLibraryFragment.this.sortPopup.setFocusable(true);
            MyLibraryFragment.this.sortPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The popup content views are inflated again on every onCreateView, while the PopupWindow
        // objects come from the first build.
        MyLibraryFragment.this.tabPopupView = MyLibraryFragment.this.hostActivity.getLayoutInflater().inflate(R.layout.popup_tab_select, null);
        MyLibraryFragment.this.popupItemFirst = (TextView) MyLibraryFragment.this.tabPopupView.findViewById(R.id.item_tab_first);
        MyLibraryFragment.this.popupItemSecond = (TextView) MyLibraryFragment.this.tabPopupView.findViewById(R.id.item_tab_second);
        MyLibraryFragment.this.popupItemThird = (TextView) MyLibraryFragment.this.tabPopupView.findViewById(R.id.item_tab_third);
        MyLibraryFragment.this.popupFooter = MyLibraryFragment.this.tabPopupView.findViewById(R.id.popup_footer);
        MyLibraryFragment.this.popupItemFourth = (TextView) MyLibraryFragment.this.tabPopupView.findViewById(R.id.item_tab_fourth);
        MyLibraryFragment.this.tabPopup.setContentView(MyLibraryFragment.this.tabPopupView);
        MyLibraryFragment.this.popupItemFirst.setOnClickListener(new MyLibraryTabClickListener(MyLibraryFragment.this));
        MyLibraryFragment.this.popupItemSecond.setOnClickListener(new PopupSecondClickListener(MyLibraryFragment.this));
        // The third tab item and the footer are forced visible each time, whatever the layout
        // declares.
        MyLibraryFragment.this.popupItemThird.setVisibility(View.VISIBLE);
        MyLibraryFragment.this.popupFooter.setVisibility(View.VISIBLE);
        MyLibraryFragment.this.popupItemThird.setOnClickListener(new PopupThirdClickListener(MyLibraryFragment.this));
        MyLibraryFragment.this.popupItemFourth.setOnClickListener(new PopupFourthClickListener(MyLibraryFragment.this));
        MyLibraryFragment.this.sortPopupView = MyLibraryFragment.this.hostActivity.getLayoutInflater().inflate(R.layout.popup_sort_select, null);
        MyLibraryFragment.this.sortByTitleView = (SortFieldView) MyLibraryFragment.this.sortPopupView.findViewById(R.id.sort_field_title);
        MyLibraryFragment.this.sortAuthorView = (SortFieldView) MyLibraryFragment.this.sortPopupView.findViewById(R.id.sort_field_author);
        MyLibraryFragment.this.sortDateView = (SortFieldView) MyLibraryFragment.this.sortPopupView.findViewById(R.id.sort_field_date);
        MyLibraryFragment.this.sortPopupView.findViewById(2131297357);
        MyLibraryFragment.this.sortPopup.setContentView(MyLibraryFragment.this.sortPopupView);
        MyLibraryFragment.this.sortByTitleView.setOnClickListener(new MyLibraryClickListener(MyLibraryFragment.this));
        MyLibraryFragment.this.sortAuthorView.setOnClickListener(new MyLibraryClickListener2(MyLibraryFragment.this));
        MyLibraryFragment.this.sortDateView.setOnClickListener(new MyLibraryClickListener3(MyLibraryFragment.this));
        // Exactly one sort view ends up selected: deselect all, then select by field, with any
        // field other than 3 or 2 selecting date.
        MyLibraryFragment.this.resetSortViews();
        if (MyLibraryFragment.this.sortState.sortField == 3) {
            MyLibraryFragment.this.sortByTitleView.select();
        } else if (MyLibraryFragment.this.sortState.sortField == 2) {
            MyLibraryFragment.this.sortAuthorView.select();
        } else {
            MyLibraryFragment.this.sortDateView.select();
        }
        // With four pages the limit is 3, which keeps every page alive while it is off screen.
        MyLibraryFragment.this.pager.setOffscreenPageLimit(MyLibraryFragment.this.tabFragments.size() - 1);
        MyLibraryFragment.this.pager.setAdapter(MyLibraryFragment.this.pagerAdapter);
        MyLibraryFragment.this.pager.addOnPageChangeListener(new PagerChangeListener(MyLibraryFragment.this));
        MyLibraryFragment.this.imgSort.setOnClickListener(new MyLibraryClickListener4(MyLibraryFragment.this));
        // The sync icon's listener wraps this fragment; selectTab makes the icon clickable only on
        // the library tab.
        MyLibraryFragment.this.imgSync.setOnClickListener(new LibraryHolder(this));
        // Widths must be known before setCurrentItem and selectTab size the search box.
        MyLibraryFragment.this.updateContentWidth();
        // During a search the pager is hidden, so the saved tab is restored only when no search is
        // running.
        if (!MyLibraryFragment.this.searchActive) {
            MyLibraryFragment.this.pager.setCurrentItem(MyLibraryFragment.this.currentTab, false);
        }
        MyLibraryFragment.this.txtSearch.addTextChangedListener(new SearchTextWatcher(MyLibraryFragment.this));
        // The search field starts disabled until searchEnabled is set through setHeaderShown.
        MyLibraryFragment.this.txtSearch.setEnabled(MyLibraryFragment.this.searchEnabled);
        MyLibraryFragment.this.txtSearch.setHintTextColor(Color.argb(170, 178, 178, 178));
        MyLibraryFragment.this.imgCloseSearch.setOnClickListener(new CloseSearchClickListener(MyLibraryFragment.this));
        // A search that survived view recreation needs its close button shown again.
        if (MyLibraryFragment.this.searchActive) {
            MyLibraryFragment.this.imgCloseSearch.setVisibility(View.VISIBLE);
        }
        if (!MyLibraryFragment.this.searchEnabled) {
            // Keep the search bar shifted up out of sight until search is enabled
            TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, -MyLibraryFragment.searchBoxHeight, -MyLibraryFragment.searchBoxHeight);
            animation.setDuration(0);
            animation.setFillAfter(true);
            MyLibraryFragment.this.searchLayout.startAnimation(animation);
        }
        if (MyLibraryFragment.this.needsInit) {
            // Scroll positions are reset only during first setup, after layout has run.
            new Handler().post(new ResetScrollRunnable(MyLibraryFragment.this));
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Mirrors the registration done in onResume; the check avoids unregistering a fragment
        // that was never registered.
        if (EventBus.getDefault().isRegistered(MyLibraryFragment.this)) {
            EventBus.getDefault().unregister(MyLibraryFragment.this);
        }
        super.onDestroy();
    }

    /**
     * A forced sync event always dismisses the loading dialog. If a sync was running it is
     * reported as failed. A forced event with no sync running does nothing more.
     */
    public void onEvent(SyncEvent event) {
        if (event.force) {
            MyLibraryFragment.this.hostActivity.dismissLoading();
            if (MyLibraryFragment.this.syncInProgress) {
                MyLibraryFragment.this.hostActivity.showMessage(null, MyLibraryFragment.this.getString(R.string.syncFailed), null, null);
                MyLibraryFragment.this.syncInProgress = false;
                return;
            }
        } else {
            // For a normal event during a sync on the library tab, with an account holding email
            // and phone, the next diff is requested from the stored library version and the sync
            // stays open. In other cases the sync simply ends.
            if (MyLibraryFragment.this.syncInProgress) {
                if (MyLibraryFragment.this.currentTab == MyLibraryFragment.libraryTab && AppUtils.hasEmailAndPhone(MyLibraryFragment.this.hostActivity)) {
                    Communicator.getLibraryDiff(PreferenceStore2.getInstance(MyLibraryFragment.this.hostActivity).getAccount().lastLibraryVersion, null);
                    return;
                } else {
                    MyLibraryFragment.this.syncInProgress = false;
                    return;
                }
            } else {
                // A normal event with no sync running refreshes the tab lists.
                refreshCurrentTab();
            }

        }
    }

    @OnClick(R.id.bottomLoginBar)
    public void onLoginClicked() {
        // Hands the account check to AppUtils with the host activity; nothing here uses its
        // result.
        AppUtils.isAccountComplete(MyLibraryFragment.this.hostActivity);
    }

    /**
     * Only marks the fragment paused; events arriving afterwards skip refreshes. The super call
     * satisfies the framework's super-call check.
     */
    @Override
    public void onPause() {
        MyLibraryFragment.this.paused = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        MyLibraryFragment.this.paused = false;
        // Registration happens here, not in onCreate, and is guarded because a resume can follow a
        // pause without onDestroy in between.
        if (!EventBus.getDefault().isRegistered(MyLibraryFragment.this)) {
            EventBus.getDefault().register(MyLibraryFragment.this);
        }
        super.onResume();
        // Any sync left over from before the pause is dropped. The delayed runnable then refreshes
        // the lists after the resume finishes.
        MyLibraryFragment.this.syncInProgress = false;
        new Handler().postDelayed(new ResumeRefreshRunnable(MyLibraryFragment.this), 50);
    }


    /**
     * The static accessors below give the listener classes access to this fragment's fields and to
     * the static sizes.
     */
    public static int getSidePadding() {
        return MyLibraryFragment.sidePadding;
    }

    /**
     * Header state for LibraryScrollListener. The header is the search box that slides with the
     * lists: syncProgress holds how far it is pushed up (0 fully shown, searchBoxHeight hidden),
     * searchEnabled whether it rests shown, tabReady the same per tab, pageChanged that the
     * current tab's scroll moved it.
     */
    public static boolean isCurrentPage(MyLibraryFragment fragment, int screenId) {
        return fragment.matchesTabId(screenId);
    }

    public static void setScrollState(MyLibraryFragment fragment, int state) {
        fragment.scrollState = state;
    }

    /** Left between fully shown and fully hidden, so it has to be snapped to one of them. */
    public static boolean isHeaderMoving(MyLibraryFragment fragment) {
        // With searchBoxHeight 120, offsets 1 through 119 count as moving, while 0 and 120 count
        // as at rest.
        return fragment.syncProgress > 0 && fragment.syncProgress < getHeaderHeight();
    }

    public static boolean isHeaderAnimating(MyLibraryFragment fragment) {
        return fragment.pageChanged;
    }

    public static int getHeaderOffset(MyLibraryFragment fragment) {
        return fragment.syncProgress;
    }

    public static int getHeaderHeight() {
        return MyLibraryFragment.searchBoxHeight;
    }

    public static ArrayList<BaseListFragment> getPages(MyLibraryFragment fragment) {
        return fragment.tabFragments;
    }

    public static int getCurrentPage(MyLibraryFragment fragment) {
        return fragment.currentTab;
    }

    public static boolean isHeaderShown(MyLibraryFragment fragment) {
        return fragment.searchEnabled;
    }

    public static void setHeaderShown(MyLibraryFragment fragment, boolean shown) {
        fragment.searchEnabled = shown;
    }

    public static Boolean[] getHeaderShownStates(MyLibraryFragment fragment) {
        return fragment.tabReady;
    }

    /**
     * This accessor and getHostActivity return the same hostActivity field.
     */
    public static MservicesActivity getActivityContext(MyLibraryFragment fragment) {
        return fragment.hostActivity;
    }

    public static MservicesActivity getHostActivity(MyLibraryFragment fragment) {
        return fragment.hostActivity;
    }

    @Override
    public ArrayList<HeaderItem> getTabInfos() {
        return MyLibraryFragment.this.tabInfos;
    }

    @Override
    public CharSequence getTitle() {
        return "";
    }

    @Override
    public int getTabIndex() {
        // Fixed index 3 is returned for both the tab and the navigation position of this screen.
        return 3;
    }

    @Override
    public int getNavigationIndex() {
        return 3;
    }

    // Fits the content to whole book columns and derives the search box width from it
    public final void updateContentWidth() {
        // Worked example: screen 1080 and sidePadding 48 give minWidth 984. With edgeSpacing 16
        // and column width 300, contentWidth is min(984, 932) = 932 and searchWidth is 980. The
        // margin (984 - 932) / 2 = 26 is at least 16, so searchWidth stays 980.
        int minWidth = ViewUtils.getScreenWidth(MyLibraryFragment.this.hostActivity) - MyLibraryFragment.sidePadding * 2;
        int edgeSpacing = MyLibraryFragment.this.itemLayoutInfo.getStartPx(MyLibraryFragment.this.hostActivity);
        // The count of three columns is fixed here, independent of the per-row maximum in
        // itemLayoutInfo.
        MyLibraryFragment.this.contentWidth = Math.min(minWidth, MyLibraryFragment.this.itemLayoutInfo.getColumnWidth(MyLibraryFragment.this.hostActivity, minWidth) * 3 + edgeSpacing * 2);
        MyLibraryFragment.this.searchWidth = MyLibraryFragment.sidePadding + MyLibraryFragment.this.contentWidth;
        int bottomMargin = (minWidth - MyLibraryFragment.this.contentWidth) / 2;
        // With column width 320, contentWidth is capped at 984 and the margin is 0. searchWidth 48
        // + 984 = 1032 then loses 16 - 0, giving 1016.
        if (bottomMargin < edgeSpacing) {
            MyLibraryFragment.this.searchWidth -= edgeSpacing - bottomMargin;
        }
        // Popups are resized in a later message, after the new widths are stored.
        new Handler().post(new PopupResizeTask(MyLibraryFragment.this));
    }

    public final void resetSortViews() {
        // Leaves every sort option deselected; callers select the right one afterwards.
        MyLibraryFragment.this.sortByTitleView.deselect();
        MyLibraryFragment.this.sortDateView.deselect();
        MyLibraryFragment.this.sortAuthorView.deselect();
    }

    public final void refreshCurrentTab() {
        // The stamp is updated even when the method then returns early because the fragment is
        // detached or paused.
        MyLibraryFragment.this.lastRefreshTime = System.currentTimeMillis();
        if (!MyLibraryFragment.this.isAdded() || MyLibraryFragment.this.paused) {
            return;
        }
        if (MyLibraryFragment.this.searchActive) {
            // The search results get the same sort and stamp as the tabs.
            MyLibraryFragment.this.searchFragment.refresh(MyLibraryFragment.this.sortState.sortField, MyLibraryFragment.this.sortState.ascending, MyLibraryFragment.this.lastRefreshTime);
        }
        // The page refreshed here is always the one at index libraryTab, whichever tab is showing.
        TabRefreshable tabFragment = (TabRefreshable) MyLibraryFragment.this.tabFragments.get(MyLibraryFragment.libraryTab);
        tabFragment.refresh(MyLibraryFragment.this.sortState.sortField, MyLibraryFragment.this.sortState.ascending, MyLibraryFragment.this.lastRefreshTime);
    }

    public void saveSortState() {
        // During a search the hidden tab is not refreshed, but the new sort is still saved.
        if (!MyLibraryFragment.this.searchActive) {
            TabRefreshable tabFragment = (TabRefreshable) MyLibraryFragment.this.tabFragments.get(MyLibraryFragment.this.currentTab);
            tabFragment.refresh(MyLibraryFragment.this.sortState.sortField, MyLibraryFragment.this.sortState.ascending, MyLibraryFragment.this.lastRefreshTime);
        }
        // Each value is written with apply, which stores asynchronously; onCreate reads these keys
        // back.
        PreferenceStore.getInstance(MyLibraryFragment.this.hostActivity).prefs.edit().putInt("PREFS_LIBRARY_SORT_FIELD", MyLibraryFragment.this.sortState.sortField).apply();
        PreferenceStore.getInstance(MyLibraryFragment.this.hostActivity).prefs.edit().putBoolean("PREFS_LIBRARY_SORT_ORDER", MyLibraryFragment.this.sortState.ascending).apply();
    }

    public final void updateSearchLayout() {
        if (MyLibraryFragment.this.searchActive) {
            // Entering search hides sort, sync, pager and login bar and shows the search frame.
            // Leaving search only swaps the frame and pager back; selectTab restores the icons and
            // bar.
            MyLibraryFragment.this.searchFragment.markSearchActive();
            MyLibraryFragment.this.imgSort.setVisibility(View.GONE);
            MyLibraryFragment.this.imgSync.setVisibility(View.GONE);
            MyLibraryFragment.this.imgSync.setVisibility(View.GONE);
            MyLibraryFragment.this.pager.setVisibility(View.GONE);
            MyLibraryFragment.this.frameSearchLayout.setVisibility(View.VISIBLE);
            MyLibraryFragment.this.titleView.setText(MyLibraryFragment.this.libraryTitle);
            MyLibraryFragment.this.bottomLoginBar.setVisibility(View.GONE);
        } else {
            MyLibraryFragment.this.searchFragment.finishSearch();
            MyLibraryFragment.this.frameSearchLayout.setVisibility(View.GONE);
            MyLibraryFragment.this.pager.setVisibility(View.VISIBLE);
        }
        if (MyLibraryFragment.this.searchActive) {
            // The search box width is searchWidth + sidePadding - edgeWidth. For example, 980 + 48
            // - 16 = 1012, with the start content margin above and below.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) MyLibraryFragment.this.frameSearchBoxContainer.getLayoutParams();
            int leftMargin = (int) MyLibraryFragment.this.hostActivity.getResources().getDimension(R.dimen.start_content_margin);
            int edgeWidth = MyLibraryFragment.this.itemLayoutInfo.getStartPx(MyLibraryFragment.this.hostActivity);
            params.width = MyLibraryFragment.this.searchWidth + MyLibraryFragment.sidePadding - edgeWidth;
            params.setMargins(0, leftMargin, 0, leftMargin);
            MyLibraryFragment.this.frameSearchBoxContainer.requestLayout();
        }
    }

    @Override
    public void onHeaderItemClicked(View view, int toolbarType) {
        // Only header items of type 2, the title dropdown, open the tab popup, and not during a
        // search, when the title is disabled.
        if (toolbarType == 2 && !MyLibraryFragment.this.searchActive) {
            TextView anchor = MyLibraryFragment.this.titleView;
            Animation slide = AnimationUtils.loadAnimation(MyLibraryFragment.this.hostActivity, R.anim.abc_slide_in_top);
            MyLibraryFragment.this.tabPopupView.startAnimation(slide);
            MyLibraryFragment.this.tabPopup.showAsDropDown(anchor);
        }
    }

    @Override
    public boolean hasBackButton() {
        return false;
    }

    @Override
    public boolean handleBackPressed() {
        // Back is consumed while searching, by clearing the query; otherwise returning false lets
        // the caller handle it.
        if (MyLibraryFragment.this.searchActive) {
            MyLibraryFragment.this.clearSearch();
            return true;
        }
        return false;
    }

    public static void showSortPopup(MyLibraryFragment activity, View view) {
        // Slides the sort popup content in from the top and anchors the popup under the given
        // view.
        Animation slide = AnimationUtils.loadAnimation(activity.hostActivity, R.anim.abc_slide_in_top);
        activity.sortPopupView.startAnimation(slide);
        activity.sortPopup.showAsDropDown(view);
    }

    public static void selectSortOption(MyLibraryFragment activity, SortFieldView view, int sortField) {
        // Choosing the field that is already active just closes the popup, leaving the direction
        // unchanged.
        if (activity.sortState.sortField == sortField) {
            activity.sortPopup.dismiss();
            return;
        }
        activity.sortState.sortField = sortField;
        // The direction comes from the chosen view, so each view keeps its own order.
        activity.sortState.ascending = view.isAscending();
        activity.sortPopup.dismiss();
        // Saving refreshes the current tab and stores the preferences before the selection mark
        // moves to the chosen view.
        activity.saveSortState();
        activity.resetSortViews();
        view.select();
    }

    public final boolean matchesTabId(int tabId) {
        // Each screen id is paired with one tab index; the result is true only when that tab is
        // the one showing.
        if (tabId == 10006 && currentTab == favoriteTab) {
            return true;
        } else if (tabId == 10002 && currentTab == historyTab) {
            return true;
        } else if (tabId == 10001 && currentTab == downloadTab) {
            return true;
        } else if (tabId == 10005 && currentTab == libraryTab) {
            return true;
        } else
            return false;
    }

    public void onSearchQueryChanged(String query) {
        // A null, empty or blank query leaves search mode: the title dropdown comes back, the
        // search frame is swapped for the pager, and selectTab runs both before and after that
        // swap.
        if (query == null || query.trim().equals("")) {
            searchActive = false;
            selectTab(currentTab);
            imgCloseSearch.setVisibility(View.GONE);
            titleView.setEnabled(true);
            titleArrow.setVisibility(View.VISIBLE);
            titleContainer.setBackgroundDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.button_dropdown_menu));
            updateSearchLayout();
            selectTab(currentTab);

        } else {
            // Title and close button are switched only on the first nonblank query; every later
            // query just goes to searchFragment.
            if (!searchActive) {
                searchActive = true;
                titleArrow.setVisibility(View.GONE);
                titleContainer.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                imgCloseSearch.setVisibility(View.VISIBLE);
                titleView.setEnabled(false);
                titleView.setText(libraryTitle);
            }
            searchFragment.search(query);
            updateSearchLayout();
        }
    }

    public void selectTab(int index) {
        // The header offset and its flags are reset on every tab change.
        syncProgress = 0;
        pageChanged = false;
        sortPending = false;
        if (index == libraryTab) {
            // A sync starts only when the account has email and phone, Communicator is initialized
            // and the network is up. The loading dialog is shown before the diff request is sent.
            if (AppUtils.hasEmailAndPhone(hostActivity) && Communicator.initialized && AppUtils.isNetworkConnected()) {
                syncInProgress = true;
                hostActivity.showLoadingWithText(true, hostActivity.getResources().getString(R.string.syncInProgress), new LibraryRefreshTask2(this));
                Communicator.getLibraryDiff(PreferenceStore2.getInstance(hostActivity).getAccount().lastLibraryVersion, null);
            }

            // On the library tab, the login bar shows only for an account without email and phone
            // that has at least one book counted as not present.
            if (AppUtils.hasEmailAndPhone(hostActivity)) {
                bottomLoginBar.setVisibility(View.GONE);
            }
            else {
                if(BookManager.getInstance(hostActivity).countNotPresentBooks()>0)
                    bottomLoginBar.setVisibility(View.VISIBLE);
                    else
                    bottomLoginBar.setVisibility(View.GONE);
            }
        } else {
            // Leaving the library tab ends any running sync.
            bottomLoginBar.setVisibility(View.GONE);
            syncInProgress = false;
        }
        resetSortViews();
        // Each sort view keeps its own direction, which becomes the active one. A sortField
        // outside 1..3 leaves every view deselected and the direction unchanged.
        switch (sortState.sortField) {
            case 1:
                sortState.ascending = sortDateView.isAscending();
                sortDateView.select();
                break;
            case 2:
                sortState.ascending = sortAuthorView.isAscending();
                sortAuthorView.select();
                break;
            case 3:
                sortState.ascending = sortByTitleView.isAscending();
                sortByTitleView.select();
                break;
        }
        // currentTab changes only after the sync and sort setup; the refresh below uses the stored
        // lastRefreshTime without updating it.
        currentTab = index;

        TabRefreshable tabFragment = (TabRefreshable) tabFragments.get(currentTab);
        tabFragment.refresh(sortState.sortField, sortState.ascending, lastRefreshTime);
        titleView.setText(tabTitles.get(tabTitles.size() - index - 1));
        // The sync icon is shown and clickable only on the library tab; the sort icon is always
        // shown again, undoing updateSearchLayout.
        imgSync.setVisibility(index == libraryTab ? View.VISIBLE : View.GONE);
        imgSync.setClickable(index == libraryTab);
        imgSort.setVisibility(View.VISIBLE);
        // The chosen tab is saved and read back by onCreate next time.
        PreferenceStore.getInstance(hostActivity).prefs.edit().putInt("PREFS_NEW_LIBRARY_DFFAULT_TAB", currentTab).apply();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) frameSearchBoxContainer.getLayoutParams();
        int margin = (int) hostActivity.getResources().getDimension(R.dimen.start_content_margin);
        // The library tab's box takes contentWidth. Other tabs take searchWidth with a right
        // margin of contentWidth - searchWidth + sidePadding; for example, 984 - 1016 + 48 = 16,
        // or 932 - 980 + 48 = 0.
        if (currentTab == libraryTab) {
            params.width = contentWidth;
            params.setMargins(0, margin, 0, margin);
        } else {
            params.width = searchWidth;
            params.setMargins(0, margin, contentWidth - searchWidth + sidePadding, margin);
        }
        frameSearchBoxContainer.requestLayout();
    }

    public void onEvent(KeepUpdateFailedEvent event) {
        // A failure is reported only if a sync was running, but the flag is cleared in every case.
        if (syncInProgress) {
            refreshCurrentTab();
            hostActivity.dismissLoading();
            hostActivity.showMessage(null, getString(R.string.libraryRefreshError), null, null);
        }
        syncInProgress = false;
    }


    public void onEvent(LoggedInEvent event) {
        // After login, a library sync starts at once if the library tab is showing and the
        // fragment is not paused. The later selectTab call runs its own sync check as well.
        if (currentTab == libraryTab && !paused) {
            syncInProgress = true;
            hostActivity.showLoadingWithText(true, hostActivity.getResources().getString(R.string.syncInProgress), new LibraryRefreshTask2(this));
            Communicator.getLibraryDiff(PreferenceStore2.getInstance(hostActivity).getAccount().lastLibraryVersion, null);
        }
        if (!searchActive) {
            selectTab(currentTab);
        }
    }

    public void onEvent(LoggedOutEvent event) {
        // Logout drops any running sync and its loading dialog, then reselects the tab to update
        // the login bar.
        syncInProgress = false;
        hostActivity.dismissLoading();
        if (!searchActive) {
            selectTab(currentTab);
        }
    }

    public void onEvent(BookDeletedEvent event) {
        // These three events reselect the tab only for an account lacking email and phone and
        // outside a search, which recounts the books that decide the login bar and refreshes the
        // current page.
        if (!searchActive && !AppUtils.hasEmailAndPhone(hostActivity)) {
            selectTab(currentTab);
        }
    }

    public void onEvent(NewDownloadItemEvent event) {
        if (!searchActive && !AppUtils.hasEmailAndPhone(hostActivity)) {
            selectTab(currentTab);
        }
    }

    public void onEvent(AudioBookAddedToLibraryEvent event) {
        if (!searchActive && !AppUtils.hasEmailAndPhone(hostActivity)) {
            selectTab(currentTab);
        }
    }

}
