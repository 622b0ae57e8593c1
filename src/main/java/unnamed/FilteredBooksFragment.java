/*
 * Shows a filtered, paged list of book covers built from the filters and sort order in its
 * arguments. onCreate reads the arguments before the base onCreate, then creates the box adapter
 * that builds and binds rows. Results are applied through applyResult, also reachable through the
 * static applyResultTo, which can set up view-type toolbar buttons, a filter spinner popup, a
 * background colour or an empty view before passing items to setItems. A result that arrives while
 * detached waits in pendingResult until onResume. EventBus events for new downloads, currency
 * changes and refresh id 2 restart loading through reload, and the subscription lasts only from
 * onResume to onPause.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import de.greenrobot.event.EventBus;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.core.MyBookApplication;
import ir.zennetro.mybook.taghchecore.data.netobject.FilterItemWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.FilterListWrapper;
import ir.zennetro.mybook.taghchecore.data.netobject.SpinnerItemWrapper;
import ir.zennetro.mybook.taghchecore.events.ChangeCurrencyEvent;
import ir.zennetro.mybook.taghchecore.events.NewDownloadItemEvent;
import ir.zennetro.mybook.taghchecore.events.RefreshedEvent;
import ir.zennetro.presentation.components.MservicesActivity;
import ir.zennetro.presentation.views.TextView;

import java.util.ArrayList;
import java.util.List;

public class FilteredBooksFragment extends BaseListFragment<BookCoverInfo> {

    /**
     * Row layout for ordinary books, 5 or 6. Toolbar action 2 toggles it and stores it in
     * preferences, and getItemViewType returns it for items with no box, header, editing or info
     * marker.
     */
    public int viewTypeId;
    /**
     * Paged data source made in createDataSource; getItemCount reads its totalCount and onDestroy
     * unregisters its network handler.
     */
    public PagedBooksLoader listAdapter;
    /**
     * Creates and binds row view holders for getView and tracks the column count; made in onCreate
     * right after the base onCreate.
     */
    public BooksBoxAdapter adapterController;

    // header components
    public HeaderItem sortItemPrimary, sortItemSecondary, sortItemPrimaryAlt, sortItemSecondaryAlt, filterSpinnerItem;
    // footer views
    public ArrayList<HeaderItem> footerItems = new ArrayList<>();
    /**
     * New wrapper holding the argument filters plus one extra item added in readArguments; given
     * to the data source and, while visible, to the activity.
     */
    public FilterListWrapper filters;
    /**
     * Spinner header view (label, arrow icon, divider) and the popup's column of options; each
     * view is built once and reused for later results.
     */
    public LinearLayout spinnerContainer, popupContent;
    public TextView filterLabel;
    /**
     * Dropdown of spinner options shown below spinnerContainer by toolbar action 3 and dismissed
     * on configuration change.
     */
    public PopupWindow spinnerPopup;
    // Toggles
    public boolean hasViewTypeOption = false, hasSpinner = false, hasBackground = false;
    /**
     * Copied from the first box of a result when that box has a non-zero colour; 0 means no colour
     * was set.
     */
    public int backgroundColor = 0;
    public int sortOrder = 0;
    /**
     * Query text derived from the filters; null or empty means a plain filter listing, which
     * selects queryMode 1 instead of 3, the start page, the title, the subtitle and the empty
     * view.
     */
    public String queryString = null;
    public LayoutInflater inflater;
    public int queryMode;
    /**
     * Result that arrived while the fragment was not added; applied and cleared in onResume.
     */
    public FilterResult pendingResult;
    // is the adapter still showing a load spinner?
    public boolean isRefreshing;

    @Override
    public int getItemCount() {
        // One extra slot is counted while the loading row is shown, e.g. totalCount 20 gives 21.
        return (isRefreshing ? listAdapter.totalCount + 1 : listAdapter
                .totalCount);
    }

    @Override
    public List<ItemLayoutInfo> createSections() {
        // One layout entry for each of the view types 5 and 6 that viewTypeId switches between,
        // each with its own resource integer; type 6 also gets the values 16 and 16.
        final List<ItemLayoutInfo> itemLayoutInfo = new ArrayList<>();
        itemLayoutInfo.add(new ItemLayoutInfo(5,
                getResources().getInteger(2131361797), 0, 0));
        itemLayoutInfo.add(new ItemLayoutInfo(6,
                getResources().getInteger(2131361811), 16, 16));
        return itemLayoutInfo;
    }

    @Override
    public View createTopView() {
        // An empty 8 dp spacer placed above the list.
        View ret = new View(activity);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(8, activity));
        ret.setLayoutParams(params);
        return ret;
    }

    @Override
    public QuoteDataSource<BookCoverInfo> createDataSource() {
        // Depends on filters and sortOrder, which readArguments fills at the start of onCreate.
        listAdapter = new BooksBoxAddListener(this, activity,
                filters, sortOrder);
        return listAdapter;
    }

    public void showEmptyMessage() {
        TextView emptyTextView = new TextView(activity);
        emptyTextView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyTextView.setText(getResources().getString(2131755236));
        emptyTextView.setGravity(Gravity.CENTER);
        emptyTextView.setTextColor(ContextCompat.getColor(activity, 2131034413));
        emptyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131099960));
        showEmptyState(emptyTextView);
    }

    /**
     * Expects a bundle made by newArgumentsBundle; FILTERS is added into a new wrapper before the
     * extra item is appended.
     */
    public void readArguments() {
        Bundle args = getArguments();
        sortOrder = args.getInt("ORDER");
        FilterListWrapper tmp = (FilterListWrapper) args
                .getSerializable("FILTERS");
        filters = new FilterListWrapper();
        filters.addAll(tmp);
        filters.addItem(15, 13, "");
        queryString = filters.getQueryFilterString();
        // queryMode is 1 for a plain filter listing and 3 when the filters yield a query string;
        // it goes to the adapter controller and is checked in applyResult.
        if (AppUtils.isNullOrEmpty(queryString))
            queryMode = 1;
        else
            queryMode = 3;
    }

    /**
     * Static accessors and forwarders for helper classes holding this fragment; each only reads a
     * field or calls the matching instance method.
     */
    public static MservicesActivity getActivityOf(FilteredBooksFragment instance) {
        return instance.activity;
    }

    public static PagedBooksLoader getListAdapterOf(FilteredBooksFragment instance) {
        return instance.listAdapter;
    }

    public static TextView getFilterLabelOf(FilteredBooksFragment instance) {
        return instance.filterLabel;
    }

    public static PopupWindow getSpinnerPopupOf(FilteredBooksFragment instance) {
        return instance.spinnerPopup;
    }

    public static void applyResultTo(FilteredBooksFragment instance, FilterResult result) {
        instance.applyResult(result);
    }

    public static void applyItemsTo(FilteredBooksFragment instance, List<BookCoverInfo> items) {
        instance.setItems(items);
    }

    public static void reloadOf(FilteredBooksFragment instance) {
        instance.notifyDataChanged();
    }

    public static void applyFooterTo(FilteredBooksFragment instance, List<BookCoverInfo> items) {
        instance.setItems(items);
    }

    public static void refreshOf(FilteredBooksFragment instance) {
        instance.notifyDataChanged();
    }

    @Override
    public void reload() {
        // Clears the loading-row flag; when an adapter exists it restores the view tree if needed,
        // empties the items, resets the loader and requests the first page again.
        isRefreshing = false;
        if (adapter != null) {
            // first reattach if we deattached
            if (viewsDirty) {
                viewsDirty = false;
                // Removing the rootView and adding it back to its parent puts it back in layout.
                // Its children are then rebuilt in a fixed order: the content first, then the top
                // view and the bottom view.
                ViewGroup parent = (ViewGroup) rootView.getParent();
                if (parent != null) {
                    parent.removeView(rootView);
                    parent.addView(rootView);
                }
                rootView.removeAllViews();
                rootView.addView(swipeRefresh);

                if (hasHeader)
                    rootView.addView(headerContent, headerParams);
                if (hasFooter)
                    rootView.addView(footerContent, footerParams);

            }
            ((QuoteListProvider) adapter.itemAdapter
                    ).clear();
            adapter.loader.reset();
            adapter.fadeShown = false;
            adapter.requestLoad();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for addQueryHeader, which inflates its layout with it.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Column count is recomputed for the new configuration before the popup is closed.
        adapterController.updateColumnCount();
        // dismiss spinner popup
        if (spinnerPopup != null && spinnerPopup.isShowing())
            spinnerPopup.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // readArguments and getStartPage run before the base onCreate so filters, sortOrder and
        // viewTypeId are ready first; getStartPage reads the queryString that readArguments sets.
        readArguments();
        viewTypeId = getStartPage();
        super.onCreate(savedInstanceState);
        adapterController = new FilteredBooksBoxAdapter(this,
                activity, queryMode, (String) getSubtitle());
        // The event naming the current view type is sent only when the fragment is already visible
        // at creation.
        if (getUserVisibleHint()) {
            int vt = viewTypeId;
            DialogHelper.getInstance(activity).sendEvent(getResources().getString(2131755096),
                    getResources().getString(2131755385),
                    getViewTypeTitle(vt));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loader's network handler is unregistered only when it holds one.
        if (listAdapter.networkHandler != null)
            listAdapter.networkHandler.unregister();
    }

    public void onEvent(NewDownloadItemEvent newDownloadItemEvent) {
        // Any new download item restarts loading from the first page.
        reload();
    }

    @Override
    public boolean isCacheEnabled() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Banners are cleared, the event subscription dropped and the activity's filter list set
        // to null while the fragment is not in front.
        adapterController.clearBanners();
        // The isRegistered checks keep register and unregister balanced across repeated pause and
        // resume.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        ((MainActivity) activity)
                .setFilterList(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        adapterController.updateColumnCount();
        if (pendingResult != null) {
            applyResult(pendingResult);
            pendingResult = null;
        }
        // FragmentRunnable runs on a later pass of the main thread's message loop, after this
        // resume returns.
        MyBookApplication.mainHandler
                .post(new FragmentRunnable(this));
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void onEvent(ChangeCurrencyEvent changeCurrencyEvent) {
        // Ignored when detached, since reload works on the fragment's views.
        if (!isAdded())
            return;
        reload();
    }

    @Override
    public int getActionBarMode() {
        // Boxes with a background colour use toolbar mode 4, coloured by getToolbarColor;
        // everything else uses the light mode 1.
        return hasBackground ? 4 : 1;
    }

    @Override
    public CharSequence getTitle() {
        // A blank query (null or only spaces) selects one title string, anything else the other.
        if (queryString == null || queryString.trim().equalsIgnoreCase(""))
            return getResources().getString(2131755096);
        else
            return getResources().getString(2131755630);
    }

    @Override
    public CharSequence getSubtitle() {
        // Same blank test as getTitle: blank shows the filters' own description, otherwise the
        // query text itself.
        if (queryString == null || queryString.trim().equalsIgnoreCase(""))
            return filters.getFiltersString();
        else
            return queryString;
    }

    @Override
    public int getToolbarColor() {
        return ContextCompat.getColor(activity, 2131034418);
    }

    public void onEvent(RefreshedEvent updatedEvent) {
        // Only item id 2 triggers a reload; other ids are ignored.
        switch (updatedEvent.itemId) {
            case 2:
                reload();
                break;
        }
    }

    @Override
    public void onToolbarAction(View v, int id) {
        // Action 2 swaps between view types 5 and 6, keeping the selected index, viewTypeId and
        // the stored preference in step, then redraws the page; action 3 opens the spinner popup
        // with an entry animation.
        switch (id) {
            case 2:
                if (getSelectedIndex() == 5) {
                    // showSortDialog only sends an event carrying the new type's title.
                    showSortDialog(6);
                    setSelectedIndex(6);
                    viewTypeId = 6;
                    PreferenceStore.getInstance(activity).setViewType(6);
                } else {
                    showSortDialog(5);
                    setSelectedIndex(5);
                    viewTypeId = 5;
                    PreferenceStore.getInstance(activity).setViewType(5);
                }
                activity.showCurrentPage();
                break;
            case 3:
                Animation anim = AnimationUtils.loadAnimation(activity,
                        2130772000);
                popupContent.startAnimation(anim);
                // Needs a result with spinner items to have built spinnerPopup, popupContent and
                // spinnerContainer first.
                spinnerPopup.showAsDropDown(spinnerContainer);
                break;
            default:
                break;
        }
    }

    @Override
    public ArrayList<HeaderItem> getFooterItems() {
        // null means no footer buttons. Otherwise the list is rebuilt on each call: one view-type
        // button chosen by the current type, its Alt variant on a light background, then the
        // spinner; e.g. a light background with viewTypeId 6 gives sortItemPrimaryAlt.
        if (!hasViewTypeOption
                && !hasSpinner)
            return null;
        footerItems.clear();
        if (hasViewTypeOption) {
            if (hasBackground
                    && ViewUtils.isLightColor(backgroundColor)) {
                if (viewTypeId == 6) {
                    footerItems.add(sortItemPrimaryAlt);
                } else {
                    footerItems.add(sortItemSecondaryAlt);
                }
            } else if (viewTypeId == 6) {
                footerItems.add(sortItemPrimary);
            } else {
                footerItems.add(sortItemSecondary);
            }
        }
        if (hasSpinner) {
            footerItems.add(filterSpinnerItem);
        }
        return footerItems;
    }

    @Override
    public int getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public int getStartPage() {
        // Plain filter listings restore the saved view type, defaulting to 5; query results always
        // start at 5.
        if (AppUtils.isNullOrEmpty(queryString))
            return PreferenceStore.getInstance(activity)
                    .prefs.getInt(
                            "PREFS_VIEW_TYPE_ID",
                            5);
        else
            return 5;
    }

    @Override
    public int getScreenId() {
        return 1003;
    }

    public final String getViewTypeTitle(int vt) {
        // Any type other than 5 or 6 falls back to a third title.
        if (vt == 5)
            return getResources()
                    .getString(2131755628);
        if (vt == 6)
            return getResources()
                    .getString(2131755120);
        return getResources().getString(2131755720);
    }

    public final void showSortDialog(int vt) {
        DialogHelper.getInstance(activity).sendEvent(getResources().getString(2131755096),
                getResources().getString(2131755137),
                getViewTypeTitle(vt));
    }

    @Override
    public View getView(BookCoverInfo item, View convertView,
                        final int position, int vt, ViewGroup parent) {
        // A holder is created only when no view is recycled and is kept as the view's tag; every
        // call rebinds it to the item at this position.
        if (convertView == null) {
            BaseViewHolder viewHolder = adapterController.createViewHolder(parent,
                    vt);
            convertView = viewHolder.getItemView();
            convertView.setTag(viewHolder);
        }
        adapterController.bindViewHolder((BaseViewHolder) convertView.getTag(),
                position, vt, item);
        return convertView;
    }

    @Override
    public int getItemViewType(BookCoverInfo item) {
        // A box's own type takes priority. After that come box header (7), box footer (8) and
        // generic item (10). Ordinary books use the current view type.
        if (item.box != null)
            return item.box.type;
        if (item.headerBox != null)
            return 7;
        if (item.editing)
            return 8;
        if (item.infoItem != null)
            return 10;
        return viewTypeId;
    }

    public static boolean setRefreshingOf(FilteredBooksFragment instance, boolean b) {
        instance.isRefreshing = b;
        return b;
    }

    public void setHeaderMode(int defaultSectionId) {
        this.adapterController.sectionId = defaultSectionId;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The filters reach the activity only once the screen has been tracked; onPause sets them
        // back to null.
        if (isVisibleToUser && screenTracked)
            ((MainActivity) activity).setFilterList(filters);
    }

    public final void applyResult(FilterResult result) {
        // Before attachment the result is parked in pendingResult, replacing any earlier one, and
        // applied on the next onResume.
        if (!isAdded()) {
            pendingResult = result;
            return;
        }
        // Only requestType 0 rebuilds the toolbar buttons, spinner, background and empty view;
        // other types just replace the items.
        if (result.requestType == 0) {
            // first create view type button
            if (result.showViewTypeOption) {
                // Four versions of the view-type button: normal and Alt (last flag true) for each
                // of the two types; getFooterItems picks one.
                viewTypeId = getStartPage();
                sortItemSecondary = new HeaderItem(
                        2, BaseActionBar.POSITION_LEFT,
                        2131165709, false);
                sortItemPrimary = new HeaderItem(
                        2, BaseActionBar.POSITION_LEFT,
                        2131165711, false);
                sortItemSecondaryAlt = new HeaderItem(
                        2, BaseActionBar.POSITION_LEFT,
                        2131165708, true);
                sortItemPrimaryAlt = new HeaderItem(
                        2, BaseActionBar.POSITION_LEFT,
                        2131165710, true);
                hasViewTypeOption = true;
            }
            if (result.spinnerItems != null && result.spinnerItems.size() != 0) {
                hasSpinner = true;
                // The container with its label, icon and divider is built once, so the label text
                // is set only from the first result with spinner items.
                if (spinnerContainer == null) {
                    spinnerContainer = new LinearLayout(activity);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    spinnerContainer.setLayoutParams(params);
                    spinnerContainer.setOrientation(LinearLayout.VERTICAL);
                    spinnerContainer.setGravity(Gravity.CENTER);
                    // top container
                    filterLabel = new TextView(activity);
                    filterLabel
                            .setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT));
                    filterLabel.setGravity(Gravity.CENTER);
                    filterLabel.setTextColor(ContextCompat.getColor(activity,
                            2131034304));
                    filterLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                            .getDimension(2131099960));
                    // An out-of-range selectedIndex falls back to the first option, e.g. index 4
                    // with 3 items shows item 0.
                    if (result.selectedIndex >= result.spinnerItems.size()) {
                        filterLabel
                                .setText(result.spinnerItems.get(0).title);
                    } else {
                        filterLabel
                                .setText(result.spinnerItems.get(result.selectedIndex).title);
                    }

                    ImageView icon = new ImageView(activity);
                    LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx(10, activity),
                            ViewUtils.dpToPx(5, activity));
                    iconParams.setMargins(0, ViewUtils.dpToPx(2, activity), 0, ViewUtils.dpToPx(5, activity));
                    icon.setLayoutParams(iconParams);
                    icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    icon.setImageDrawable(ContextCompat.getDrawable(activity, 2131165719));

                    // bottom divider
                    View divider = new android.widget.TextView(activity);
                    divider.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, (int) Math.max(1.0f, getResources().getDimension(2131099824))));
                    divider.setBackgroundColor(ContextCompat.getColor(activity,
                            2131034215));
                    spinnerContainer.addView(filterLabel);
                    spinnerContainer.addView(icon);
                    spinnerContainer.addView(divider);
                }
                if (spinnerPopup == null) {
                    spinnerPopup = new PopupWindow(activity);
                    spinnerPopup
                            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    spinnerPopup
                            .setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    spinnerPopup.setOutsideTouchable(true);
                    spinnerPopup.setFocusable(true);
                    spinnerPopup.setBackgroundDrawable(
                            new ColorDrawable(0));
                } else {
                    // An existing popup is dismissed before its options are replaced.
                    spinnerPopup.dismiss();
                }
                if (popupContent == null) {
                    popupContent = new LinearLayout(activity);
                    popupContent
                            .setLayoutParams(new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                    popupContent.setOrientation(LinearLayout.VERTICAL);
                    popupContent.setBackgroundColor(ContextCompat.getColor(
                            activity, 2131034250));
                }
                // Options are rebuilt from scratch each time; each gets its own click listener and
                // a divider of at least 1 px below it.
                popupContent.removeAllViews();
                for (int i = 0; i < result.spinnerItems.size(); i++) {
                    final SpinnerItemWrapper spinnerItem = result.spinnerItems
                            .get(i);
                    // spinner item
                    TextView itemView = new TextView(activity);
                    itemView.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(2131099818)));
                    itemView.setBackgroundDrawable(
                            ContextCompat.getDrawable(activity,
                                    2131165457));
                    itemView.setGravity(Gravity.CENTER);
                    itemView.setText(spinnerItem.title);
                    itemView.setTextColor(ContextCompat.getColor(activity,
                            2131034247));
                    itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                            .getDimension(2131099960));
                    itemView.setOnClickListener(new SpinnerItemClickListener(this, spinnerItem));
                    popupContent.addView(itemView);

                    View divider = new View(activity);
                    divider.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) getResources().getDimension(2131099824))));
                    divider.setBackgroundColor(ContextCompat.getColor(activity,
                            2131034215));
                    popupContent.addView(divider);
                }
                spinnerPopup.setContentView(popupContent);
                // A new header item wrapping the same container is made on every result that has
                // spinner items.
                filterSpinnerItem = new HeaderItem(
                        3, BaseActionBar.POSITION_RIGHT,
                        spinnerContainer);
            }
            // An empty result shows the empty message for plain listings or a query header for
            // searches, and returns without calling setItems.
            if (result.items == null || result.items.size() == 0) {
                // add a view if empty
                if (AppUtils.isNullOrEmpty(queryString))
                    showEmptyMessage();
                else
                    addQueryHeader(queryString);
                return;
            } else if ((result.items.get(0).box != null
                    || result.items.get(0).headerBox != null)
                    && queryMode != 0) {
                // When the first item is a box or box header and queryMode is not 0, the standard
                // header and footer are removed; a non-zero colour on that first box switches the
                // toolbar to its coloured mode.
                removeHeaderAndFooter();
                if (result.items.size() > 0 && result.items.get(0).box != null && result.items.get(0).box.backgroundColor != 0) {
                    hasBackground = true;
                    backgroundColor = result.items.get(0).box.backgroundColor;
                }
            }
            // The page is redrawn so the toolbar picks up the new buttons or colour.
            if (hasViewTypeOption || hasSpinner || hasBackground)
                activity.showCurrentPage();
        }
        setItems(result.items);
    }

    public void addQueryHeader(String queryString) {
        // Inflated without a parent, so its layout params are set by hand.
        View headerView = inflater.inflate(2131493039, null, false);
        headerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        String text;
        if (!AppUtils.isNullOrEmpty(queryString)) {
            // Double quotes are stripped before the query is wrapped in « » and followed by a
            // fixed message; a blank query uses the plain empty text instead.
            queryString = queryString.replaceAll("\"", "");
            text = StringUtils.newBuilder("«").append(queryString).append("» ")
                    .append(getResources().getString(2131755217)).toString();
        } else {
            text = getResources().getString(2131755236);
        }
        ((android.widget.TextView) headerView.findViewById(2131296276)).setText(text);
        headerView.findViewById(2131296275).setVisibility(View.GONE);
        showEmptyState(headerView);
    }

    public static void showFilterTags(FilteredBooksFragment instance) {
        // Sends one event per filter item that has a tag; type 5 items use a fixed label pair,
        // others use the label the filters give for that type.
        if (instance.filters == null || instance.filters.list == null)
            return;
        for (FilterItemWrapper item : instance.filters.list) {
            if (AppUtils.isNullOrEmpty(item.tag))
                continue;
            if (item.type == 5) {
                DialogHelper.getInstance(instance.activity).sendEvent(instance.getResources()
                                .getString(2131755630),
                        instance.getResources()
                                .getString(2131755633)
                        , item.tag);
            } else
                DialogHelper.getInstance(instance.activity).sendEvent(instance.getResources()
                                .getString(2131755096),
                        instance.filters.getFilterTag(item.type, instance.activity)
                        , item.tag);
        }
    }

    public static void showQueryToast(FilteredBooksFragment instance, String cat) {
        DialogHelper.getInstance(instance.activity).sendEvent(instance.getResources()
                        .getString(2131755096),
                instance.getResources().getString(
                        2131755124), cat);
    }

    public static Bundle newArgumentsBundle(FilterListWrapper filters, int sortOrder) {
        // Keys must match those read in readArguments.
        Bundle bundle = new Bundle();
        bundle.putSerializable("FILTERS", filters);
        bundle.putInt("ORDER", sortOrder);
        return bundle;
    }
}
