/*
 * Shows a paged list whose loader (SectionDataSource) and adapter (OwnedItemAdapter) are built in
 * onCreate from subclass hooks. Optional header and footer content floats over the list and slides
 * away as the user scrolls. onCreate measures that content. onCreateView inflates the layout once,
 * keeps it across view recreation, and inserts empty spacer rows of the same heights so end items
 * are not covered. EndlessScrollListener turns the movement of the first visible row into pixel
 * deltas for offsetHeaderAndFooter, which writes offsets into margins. When scrolling stops, snap
 * animates the content to fully shown or fully hidden.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.List;

public abstract class BaseListFragment<Item> extends BaseFragment2 {

	
	/**
	 * Created in onCreate. reload returns early while it is null; the other methods expect it to
	 * be set.
	 */
	public AbstractItemAdapter<Item> adapter;
	/**
	 * Built in onCreate from sections and startPage; setSelectedIndex reads and updates its
	 * selectedIndex and currentPage.
	 */
	public QuoteListProvider<Item> pageLoader;
	public ListView listView;
	/**
	 * Found in the inflated layout. Its gesture and listener are enabled only when
	 * isRefreshEnabled returns true.
	 */
	public SwipeRefreshLayout swipeRefresh;
	
	public boolean useCache;
	public List<ItemLayoutInfo> sections;
	/**
	 * Set from getStartPage. A value of -1 is replaced in onCreate by the first section's
	 * mRawValue.
	 */
	public int startPage = 0;
	
	/**
	 * Ordinary list header and footer rows from createTopView/createBottomView. They scroll with
	 * the items, unlike headerContent and footerContent.
	 */
	public View headerView;
	public View footerView;
	
	/**
	 * Empty rows sized to headerHeight and footerHeight, which keep list items clear of the
	 * floating content.
	 */
	public View headerSpacer;
	public View footerSpacer;
	
	/**
	 * Floating views added to rootView over the list; they are moved by changing the margins in
	 * headerParams and footerParams.
	 */
	public View headerContent;
	public View footerContent;
	
	/**
	 * Non-null only when createFooterOverlay returned a view; this selects the footer variant of
	 * the layout and is placed in footerContainer.
	 */
	public View customFooter;
	public ViewGroup footerContainer;
	
	public ViewGroup rootView;
	
	/**
	 * Shared layout params for the floating views. Their topMargin and bottomMargin carry
	 * headerOffset and footerOffset.
	 */
	public FrameLayout.LayoutParams headerParams;
	public FrameLayout.LayoutParams footerParams;
	
	/**
	 * Measured once in onCreate and reset to 0 by removeHeaderAndFooter. They are the limits for
	 * the offsets and the sizes of the spacer rows.
	 */
	public int headerHeight = 0;
	public int footerHeight = 0;
	/**
	 * Kept between -height and 0, where 0 is fully shown and -height is fully hidden. For example,
	 * with a height of 120, -120 hides the content.
	 */
	public int headerOffset = 0;
	public int footerOffset = 0;
	
	/**
	 * When set, the next reload detaches the root view, rebuilds its children and then reloads.
	 */
	public boolean viewsDirty = false;
	public int pendingScroll = 0;
	/**
	 * The running snap animation, or null when there is none; cancelOffsetAnimation clears it.
	 */
	public Animation scrollAnimation;
	/**
	 * Sign of the last applied offset change; it picks whether snap hides or shows the content.
	 */
	public boolean scrollingDown;
	public boolean autoLoadEnabled = true;
	/**
	 * Rewritten on every scroll by EndlessScrollListener; snap does nothing while it is true.
	 */
	public boolean snapEnabled = true;
	public boolean headerShown = true;
	
	/**
	 * True when createHeaderContent/createFooterContent returned a view. Most offset logic follows
	 * the header when there is one, and otherwise the footer.
	 */
	public boolean hasHeader = false;
	public boolean hasFooter = false;
	/** The spacer rows still take their height from the first layout (ListHeightLayoutListener). */
	public boolean needsMeasure = true;
	
	/**
	 * Registered in onCreateView only when a header or footer exists.
	 */
	public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ListHeightLayoutListener(this);
	
	/**
	 * Static accessors that take the fragment as an argument; the nested EndlessScrollListener
	 * uses getHeaderOffset, setSnapEnabled and offsetHeaderAndFooter.
	 */
	public static int getHeaderOffset(BaseListFragment fragment) {
		return fragment.headerOffset;
	}
	public static FrameLayout.LayoutParams getHeaderParams(BaseListFragment fragment) {
		return fragment.headerParams;
	}
	public static View getHeaderContent(BaseListFragment fragment) {
		return fragment.headerContent;
	}
	public static boolean hasFooter(BaseListFragment fragment) {
		return fragment.hasFooter;
	}
	public static int getFooterOffset(BaseListFragment fragment) {
		return fragment.footerOffset;
	}
	public static FrameLayout.LayoutParams getFooterParams(BaseListFragment fragment) {
		return fragment.footerParams;
	}
	public static View getFooterContent(BaseListFragment fragment) {
		return fragment.footerContent;
	}
	public static boolean isHeaderShown(BaseListFragment fragment) {
		return fragment.headerShown;
	}
	public static View getHeaderSpacer(BaseListFragment fragment) {
		return fragment.headerSpacer;
	}
	public static int getHeaderHeight(BaseListFragment fragment) {
		return fragment.headerHeight;
	}
	public static View getFooterSpacer(BaseListFragment fragment) {
		return fragment.footerSpacer;
	}
	public static int getFooterHeight(BaseListFragment fragment) {
		return fragment.footerHeight;
	}
	public static ListView getListView(BaseListFragment fragment) {
		return fragment.listView;
	}
	public static boolean isAutoLoadEnabled(BaseListFragment fragment) {
		return fragment.autoLoadEnabled;
	}
	public static SwipeRefreshLayout getRefreshLayout(BaseListFragment fragment) {
		return fragment.swipeRefresh;
	}
	public static ViewGroup getRootView(BaseListFragment fragment) {
		return fragment.rootView;
	}
	public static boolean hasHeader(BaseListFragment fragment) {
		return fragment.hasHeader;
	}
	public static boolean needsMeasure(BaseListFragment fragment) {
		return fragment.needsMeasure;
	}
	public static void setNeedsMeasure(BaseListFragment fragment, boolean needsMeasure) {
		fragment.needsMeasure = needsMeasure;
	}
	/** The list rows that keep room for the floating header and footer. */
	public static View getHeaderView(BaseListFragment fragment) {
		return fragment.headerSpacer;
	}
	public static View getFooterView(BaseListFragment fragment) {
		return fragment.footerSpacer;
	}
	public static ListView getContentView(BaseListFragment fragment) {
		return fragment.listView;
	}
	/** The list fades in with its first page once its view exists. */
	public static boolean isFadeAllowed(BaseListFragment fragment) {
		return fragment.listView != null;
	}
	public static View getFadeTarget(BaseListFragment fragment) {
		return fragment.listView;
	}
	
	/**
	 * The speed arguments are really total changes. Duration is 400 ms per full height of change:
	 * for example, from -30 to 0 with a height of 120 gives 30/120*400 = 100 ms. With a header,
	 * the header height times the animation and the same animation also runs on the footer
	 * content; with no header, the footer height times it.
	 */
	public final void animateOffsets(float startHeaderAmount, float endHeaderAmount, float startFooterAmount, float endFooterAmount){
		
		//clear previous animation
		cancelOffsetAnimation();
		
		float headerSpeed = endHeaderAmount - startHeaderAmount;
		float footerSpeed = endFooterAmount - startFooterAmount;
		
		long duration;
		
		scrollAnimation = new OffsetAnimation(this, startHeaderAmount, headerSpeed, startFooterAmount, footerSpeed);
		if (hasHeader) {
			duration = (long)((headerSpeed / headerHeight) * 400.0f);
			scrollAnimation.setDuration(Math.abs(duration));
			headerContent.startAnimation(scrollAnimation);
			if (hasFooter)
				footerContent.startAnimation(scrollAnimation);
		}else{
			duration = (long)((footerSpeed / footerHeight) * 400.0f);
			scrollAnimation.setDuration(Math.abs(duration));
			footerContent.startAnimation(scrollAnimation);
		}
	}
	/**
	 * Animates the header and footer to fully shown or fully hidden once scrolling stops.
	 */
	public static void snap(BaseListFragment fragment) {
		if (fragment.snapEnabled)
			return;
		// Proceeds only when the leading offset (header, or footer when there is no header) lies
		// in (-height, 0]. For example, with a height of 120, -50 qualifies but -120 does not.
		if (fragment.hasHeader && (fragment.headerOffset > 0 || fragment.headerOffset <= -fragment.headerHeight))
			return;
		if (!fragment.hasHeader && (fragment.footerOffset > 0 || fragment.footerOffset <= -fragment.footerHeight))
			return;
		// Scrolling down animates toward -height (hidden); otherwise it animates toward 0 (shown).
		// A side that is absent gets 0 to 0.
		if (fragment.scrollingDown) {
			if (fragment.hasHeader && fragment.hasFooter) {
				fragment.animateOffsets(fragment.headerOffset, -fragment.headerHeight, fragment.footerOffset, -fragment.footerHeight);
			}else if(fragment.hasHeader){
				fragment.animateOffsets(fragment.headerOffset, -fragment.headerHeight, 0.0f, 0.0f);
			}else if(fragment.hasFooter){
				fragment.animateOffsets(0.0f, 0.0f, fragment.footerOffset, -fragment.footerHeight);
			}
		}else{
			if (fragment.hasHeader && fragment.hasFooter) {
				fragment.animateOffsets(fragment.headerOffset, 0.0f, fragment.footerOffset, 0.0f);
			}else if(fragment.hasHeader){
				fragment.animateOffsets(fragment.headerOffset, 0.0f, 0.0f, 0.0f);
			}else if(fragment.hasFooter){
				fragment.animateOffsets(0.0f, 0.0f, fragment.footerOffset, 0.0f);
			}
		}
	}
	/**
	 * Clamps delta so the leading offset stays in [-height, 0], then applies the same delta to
	 * both sides. For example, with a height of 120, an offset of -100 and a delta of -50, delta
	 * becomes -20 and the offset ends at -120. With an offset of -10 and a delta of 30, delta
	 * becomes 10.
	 */
	public static void offsetHeaderAndFooter(BaseListFragment fragment, int delta) {
		
		//clear previous animation
		fragment.cancelOffsetAnimation();
		
		if (delta > 0) {
			if (fragment.hasHeader) {
				if ((fragment.headerOffset + delta) > 0)
					delta = -fragment.headerOffset;
			}else{
				if((fragment.footerOffset + delta) > 0)
					delta = -fragment.footerOffset;
			}
		}else if (delta < 0) {
			if (fragment.hasHeader) {
				if ((fragment.headerOffset + delta) < -fragment.headerHeight)
					delta = -(fragment.headerHeight + fragment.headerOffset);
			}else{
				if ((fragment.footerOffset + delta) < -fragment.footerHeight)
					delta = -(fragment.footerHeight + fragment.footerOffset);
			}
		}else{
			//no change needed
			return;
		}
		
		// Uses the clamped delta. A clamp to 0, for example a positive delta at an offset of 0,
		// records "not scrolling down".
		fragment.scrollingDown = delta < 0;
		
		if (fragment.hasHeader) {
			fragment.headerOffset += delta;
			int margin = fragment.headerParams.topMargin;
			// The layout params are set only when the margin actually changed, which avoids
			// needless layout requests.
			if (margin != fragment.headerOffset) {
				FrameLayout.LayoutParams params = fragment.headerParams;
				params.topMargin = fragment.headerOffset;
				fragment.headerContent.setLayoutParams(params);
			}
		}
		
		if (fragment.hasFooter) {
			// The footer moves by the delta that was clamped for the header; it is not clamped
			// against footerHeight when a header exists.
			fragment.footerOffset += delta;
			int margin = fragment.footerParams.bottomMargin;
			if (margin != fragment.footerOffset) {
				FrameLayout.LayoutParams params = fragment.footerParams;
				params.bottomMargin = fragment.footerOffset;
				fragment.footerContent.setLayoutParams(params);
			}
		}
	}
	public void disableAutoLoad() {
		autoLoadEnabled = false;
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		// mCalled is package-private in the support Fragment, so super is called for its check.
		super.onConfigurationChanged(newConfig);
		//re-create sections
		pageLoader.setSections(createSections());
		adapter.applyConfiguration(newConfig);
	}
	
	public int getSelectedIndex(){
		return pageLoader.selectedIndex;
	}
	/**
	 * Clears the items and starts loading again.
	 */
	public void reload(){
		// Before onCreate has built the adapter, there is nothing to reload.
		if (adapter == null)
			return;
		
		if (viewsDirty) {
			viewsDirty = false;
			//rebuild the view tree
			ViewGroup parent = (ViewGroup)rootView.getParent();
			// The root is removed and re-added to its parent, and its children are re-added in
			// order. swipeRefresh goes first, so the floating content added after it is drawn over
			// the list.
			if (parent != null) {
				parent.removeView(rootView);
				parent.addView(rootView);
			}
			//reinitialize views
			rootView.removeAllViews();

			rootView.addView(swipeRefresh);
			
			if (hasHeader)
				rootView.addView(headerContent, headerParams);
			if (hasFooter)
				rootView.addView(footerContent, footerParams);
		}
		
		AbstractItemAdapter<Item> adapter = this.adapter;
		((QuoteListProvider)adapter.itemAdapter).clear();
		adapter.loader.reset();
		adapter.fadeShown = false;
		adapter.requestLoad();
		adapter.notifyDataSetChanged();
		
	}
	public void onLoadStarted(){
		//display loading
		adapter.setLoading(true);
	}
	/**
	 * Hides the loading indicator and stops a running refresh.
	 */
	public void onLoadFinished(){
		AbstractItemAdapter<Item> adapter = this.adapter;
		adapter.setLoading(false);
		adapter.refreshState();
		adapter.fadeInOnce();
		
		// Stopping the refresh indicator is posted to the current thread's looper instead of being
		// done inside this callback.
		if (isRefreshEnabled() && (swipeRefresh != null)) {
			if (swipeRefresh.isRefreshing())
				(new Handler()).post(new RefreshStopRunnable(this));
		}
	}
	/**
	 * Subclass hooks that onCreate calls to build the loader, the adapter and the sections.
	 */
	public abstract QuoteDataSource<Item> createDataSource();
	public abstract int getStartPage();
	public abstract List<ItemLayoutInfo> createSections();
	public abstract View getView(Item item, View contentView, 
			int position, int viewType, ViewGroup parent);
	public abstract boolean isCacheEnabled();
	/**
	 * The default null and 0 returns leave a feature out; for example, null header content makes
	 * hasHeader false in onCreate.
	 */
	public View createHeaderContent(){
		return null;
	}
	public View createFooterContent(){
		return null;
	}
	public int getHeaderMinHeight() {
		return 0;
	}
	public int getFooterMinHeight() {
		return 0;
	}
	public View createHeaderOverlay(ViewGroup parent){
		return null;
	}
	public int getItemViewType(Item item){
		return 0;
	}
	/**
	 * Creates an optional overlay that is placed in the footer container.
	 */
	public View createFooterOverlay(ViewGroup parent){
		return null;
	}
	public int getBackgroundColor(){
		return Color.WHITE;
	}
	public View createBottomView() {
		return null;
	}
	public View createTopView() {
		return null;
	}
	public int getPageSize(){
		return 0;
	}
	public boolean isRefreshEnabled() {
		return false;
	}
	public void onPrepareLoad(){
		
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters here. Sections come before the startPage fallback; the heights are
		// measured before onCreateView uses them for spacers and the refresh offset; and the
		// loader and adapter are built last from sections and startPage.
		useCache = isCacheEnabled();
		sections = createSections();
		startPage = getStartPage();
		//if start section is invalid, take it from the first section
		if (startPage == -1) {
			List<ItemLayoutInfo> sections = this.sections;
			if (sections != null && sections.size() != 0){
				startPage = sections.get(0).mRawValue;
			}
		}
		
		headerView = createTopView();
		// Clickable views consume touches that land on them instead of passing them through.
		if (headerView != null)
			headerView.setClickable(true);
		footerView = createBottomView();
		if (footerView != null)
			footerView.setClickable(true);
		
		headerContent = createHeaderContent();
		footerContent = createFooterContent();
		
		hasHeader = headerContent != null;
		hasFooter = footerContent != null;
		
		if (hasHeader) {
			headerParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			headerParams.gravity = Gravity.TOP;
		}
		if (hasFooter) {
			footerParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			
			footerParams.gravity = Gravity.BOTTOM;
		}
		
		int width, height;
		// The heights are measured here, before the views have any parent, and are fixed until
		// setHeaderHeight/setFooterHeight or removeHeaderAndFooter change them.
		if (Build.VERSION.SDK_INT >= 18) {
			width = View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.MATCH_PARENT, View.MeasureSpec.AT_MOST);
			height = View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.AT_MOST);
		}else{
			width = View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.MATCH_PARENT, View.MeasureSpec.EXACTLY);
			height = View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.EXACTLY);
		}
		if (hasHeader) {
			headerContent.measure(width, height);
			headerHeight = headerContent.getMeasuredHeight();
		}
		if (hasFooter) {
			footerContent.measure(width, height);
			footerHeight = footerContent.getMeasuredHeight();
		}
		
		pageLoader = new SectionDataSource<Item>(this, getActivity(), sections, startPage);
		adapter = new OwnedItemAdapter(this, getActivity(), pageLoader, createDataSource(), useCache);
		
	}
	@Override
	public void onResume(){
		super.onResume();
		//re-create sections
		pageLoader.setSections(createSections());
		adapter.applyConfiguration(getResources().getConfiguration());
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The root view outlives the view hierarchy. It is detached from its old parent because a
		// view that still has a parent cannot be added to a new one.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup)rootView.getParent();
			if (parent != null)
				parent.removeView(rootView);
			
		}else{
			customFooter = createFooterOverlay(container);
			if (customFooter == null) {
				rootView = (ViewGroup)inflater.inflate(LayoutIds.fragment_spinner_list, container, false);
			}else{
				//we have a footer overlay...inflate footer layout and insert created view into its container
				rootView = (ViewGroup)inflater.inflate(LayoutIds.fragment_spinner_list_footer, container, false);
				footerContainer = (ViewGroup)rootView.findViewById(IdRes.endlessFragment_footer);
				footerContainer.addView(customFooter);
			}
			listView = (ListView)rootView.findViewById(IdRes.endlessFragment_List);
			swipeRefresh = (SwipeRefreshLayout)rootView.findViewById(IdRes.swipeRefresh);
            
			swipeRefresh.setColorSchemeResources(ColorRes.progress_wheel_color);
			
			swipeRefresh.setEnabled(isRefreshEnabled());
			
			if(hasHeader){
				// The refresh indicator ends at 1.5 times the header height, for example 180 px
				// for a header 120 px high, so it appears below the floating header.
				swipeRefresh.setProgressViewOffset(false, 0, (int)(1.5 * ((double)headerHeight)));
			}
			
			if (isRefreshEnabled())
				swipeRefresh.setOnRefreshListener(new SwipeRefreshForwarder(this));
			
			rootView.setBackgroundColor(getBackgroundColor());
			
			// Header and footer rows are added before setAdapter. headerView comes before
			// headerSpacer, so the top view is the first row.
			if (headerView != null)
				listView.addHeaderView(headerView);
			if (footerView != null)
				listView.addFooterView(footerView);
			
			if (rootView != null && (hasHeader || hasFooter)) {
				listView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
				
				ListView list = listView;
				
				// The constructor registers the listener on the list. Its callback must be a
				// DelegateListener, because onScroll casts to that type.
				EndlessScrollListener scrollListener = new EndlessScrollListener(list);
				scrollListener.callback = new DelegateListener(this);
				
				if (hasHeader) {
					rootView.addView(headerContent, headerParams);
					headerSpacer = new View(getContext());
					AbsListView.LayoutParams spacerParams= 
							new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);
					
					headerSpacer.setLayoutParams(spacerParams);
					listView.addHeaderView(headerSpacer);
				}
				
				if (hasFooter) {
					rootView.addView(footerContent, footerParams);
					footerSpacer = new View(getContext());
					AbsListView.LayoutParams spacerParams= new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight);
					
					footerSpacer.setLayoutParams(spacerParams);
					listView.addFooterView(footerSpacer);
				}
			}
			
			listView.setAdapter(adapter);
		}
		return rootView;
	}
	public static boolean setHeaderShown(BaseListFragment fragment, boolean shown) {
		fragment.headerShown = shown;
		return shown;
	}
	public static int setHeaderOffset(BaseListFragment fragment, int offset) {
		fragment.headerOffset = offset;
		return offset;
	}
	public static int setFooterOffset(BaseListFragment fragment, int offset) {
		fragment.footerOffset = offset;
		return offset;
	}
	public static int setHeaderHeight(BaseListFragment fragment, int height) {
		fragment.headerHeight = height;
		return height;
	}
	public static int setFooterHeight(BaseListFragment fragment, int height) {
		fragment.footerHeight = height;
		return height;
	}
	public static boolean setViewsDirty(BaseListFragment fragment, boolean val) {
		fragment.viewsDirty = val;
		return val;
	}
	public static void setSnapEnabled(BaseListFragment fragment, boolean enabled) {
		if (fragment.snapEnabled != enabled)
			fragment.snapEnabled = enabled;
	}
	public int getItemCount() {
		return adapter.getCount();
	}
	/**
	 * The page's tab was tapped again (BaseFragment2.onTabReselected): scrolls to the top.
	 */
	@Override
	public void onVisibilityChanged(boolean animated) {
		ListView list = listView;
		if (list == null)
			return;
		if (animated) {
			list.smoothScrollToPosition(0);
		}else{
			list.setSelection(0);
		}
	}
	/**
	 * A ListView holds one scroll listener, so this replaces the EndlessScrollListener and ends
	 * header and footer tracking.
	 */
	public void setScrollCallback(ScrollCallback callback) {
		listView.setOnScrollListener(new LibraryScrollListener(this, callback));
	}
	/**
	 * The refresh indicator is moved to run from -headerHeight to half the header height, for
	 * example from -120 to 60. All heights and has-flags are then cleared.
	 */
	public void removeHeaderAndFooter() {
		if (headerView != null)
			listView.removeHeaderView(headerView);
		if (headerSpacer != null)
			listView.removeHeaderView(headerSpacer);
		if (footerView != null)
			listView.removeFooterView(footerView);
		if (isRefreshEnabled() && (swipeRefresh != null)) {
			if (hasHeader) {
				float animateHeight = headerHeight * 0.5f;
				swipeRefresh.setProgressViewOffset(false, -headerHeight, (int) animateHeight);
			}
		}
		headerHeight = 0;
		footerHeight = 0;
		hasHeader = false;
		hasFooter = false;
	}
	/**
	 * The page number is read before applyScreenWidth, so onPageChanged receives the page before
	 * and the page after.
	 */
	public void setSelectedIndex(int index){
		QuoteListProvider<Item> loader = pageLoader;
		loader.selectedIndex = index;
		int pageNo = loader.currentPage;
		loader.applyScreenWidth(ViewUtils.getScreenWidthDp(loader.context));
		loader.notifyDataSetChanged();
		loader.onPageChanged(pageNo, loader.currentPage);
	}
	public void scrollToPosition(int position, int offset, int duration){
		(new Handler()).post(new ScrollToPositionTask(this, position, offset, duration));
	}
	public void scrollToPosition(int position, int offset){
		// Defaults to a duration of 100.
		scrollToPosition(position, offset, 100);
	}
	/**
	 * Keeps the first visible position and moves its top by amount; for example, a top of -20 with
	 * an amount of 50 becomes 30.
	 */
	public void shiftListBy(int amount) {
		listView.setSelectionFromTop(
			listView.getFirstVisiblePosition(), 
			listView.getChildAt(0).getTop() + amount
		);
	}
	public void setItems(List<Item> list) {
		adapter.setItems(list);
		// As in onLoadFinished, a running refresh is stopped through a posted task.
		if (isRefreshEnabled() && (swipeRefresh != null)) {
            if (swipeRefresh.isRefreshing()) {
                (new Handler()).post(new RefreshStopTask(this));
            }
        }
	}
	public void notifyDataChanged() {
		adapter.notifyDataSetChanged();
	}
	public void showEmptyState(View layout) {
		(new Handler()).post(new EmptyStateRunnable(this, layout));
	}
	public void addItem(Item item) {
		((QuoteListProvider)adapter.itemAdapter).addItem(item);
	}
	public void removeItem(Item item) {
		((QuoteListProvider)adapter.itemAdapter).remove(item);
	}
	public final void cancelOffsetAnimation() {
		// Both views are cleared because animateOffsets can run the same animation on both of
		// them.
		if (scrollAnimation != null) {
			if (headerContent != null)
				headerContent.clearAnimation();
			if (footerContent != null)
				footerContent.clearAnimation();
			scrollAnimation = null;
		}
	}
	/**
	 * Derives pixel scroll from the first visible row alone. When rows are skipped, each one is
	 * assumed to be as tall as the current first row.
	 */
	static class EndlessScrollListener implements AbsListView.OnScrollListener {
		
		public ActivityListener callback;
		public int lastTop;
		public int lastHeight;
		
		public int lastFirstVisible;
		public int scrollDelta;
		
		public EndlessScrollListener(ListView listView) {
			super();
			listView.setOnScrollListener(this);
		}
		public interface ActivityListener {
			
		}
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			
			int delta = 0;
			
			View firstItem = view.getChildAt(0);
			if (firstItem == null)
				return; //empty list
			
			int top = firstItem.getTop();
			int height = firstItem.getHeight();
			
			// Same row: the delta is the change in its top. For example, a lastTop of -10 and a
			// top of -30 give 20, meaning the content moved up 20.
			if (lastFirstVisible == firstVisibleItem) {
				delta = lastTop - top;
			}else if(firstVisibleItem > lastFirstVisible){
				delta = (firstVisibleItem - lastFirstVisible - 1) * height 
						+ lastHeight + lastTop - top;
			}else{ // going up
				// Backward example: the last row was 3 with top -5, and row 2 now has top -90 and
				// height 100. That gives 0 + (-5) - (-90 + 100) = -15.
				delta = (lastFirstVisible - firstVisibleItem - 1) * -height 
						+ lastTop - (top + height);
			}
			
			scrollDelta += -delta;
			
			if (callback != null) {
				//user scroll delta
				int adjustedTopDelta = scrollDelta;
				
				ActivityListener listener = callback;
				DelegateListener delegate = (DelegateListener)listener;
				
				// The offset moves opposite to the content: scrolling up 20 px hides 20 px of
				// header.
				offsetHeaderAndFooter(delegate.owner, -delta);
				BaseListFragment fragment = delegate.owner;
				// Snap is enabled only while the header offset equals the accumulated scroll since
				// the listener was created.
				setSnapEnabled(fragment, getHeaderOffset(fragment) == adjustedTopDelta);
			}
			
			lastFirstVisible = firstVisibleItem;
			lastTop = top;
			lastHeight = firstItem.getHeight();
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// When the list comes to rest, snap decides whether to finish hiding or showing.
			if (callback != null && scrollState == SCROLL_STATE_IDLE) {
				ActivityListener listener = callback;
				DelegateListener delegate = (DelegateListener)listener;
				BaseListFragment.snap(delegate.owner);
			}
		}
	}
}
