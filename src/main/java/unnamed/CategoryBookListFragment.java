/*
 * Shows the user's library as a grid of covers, with ebooks or audiobooks chosen by the
 * IS_AUDIO_PAGE argument, paged through a cached data source and sorted by a SortState that
 * refresh can change. Layout values come from createSections: the column count, the cell width in
 * pixels and an item page size based on the column count. These are recomputed on create and on
 * each configuration change. updateEmptyState stretches a bottom view so short lists still fill
 * the screen, and shows a message when there are no books. EventBus events about downloads,
 * deletions and state changes trigger reloads, which are deferred until onResume while the
 * fragment is paused.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import de.greenrobot.event.EventBus;
import ir.zennetro.mybook.R;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.events.AudioBookAddedToLibraryEvent;
import ir.zennetro.mybook.taghchecore.events.AudioBookLinksUpdatedEvent;
import ir.zennetro.mybook.taghchecore.events.BookDeletedEvent;
import ir.zennetro.mybook.taghchecore.events.BookInfoUpdateEvent;
import ir.zennetro.mybook.taghchecore.events.BookStateChangedEvent;
import ir.zennetro.mybook.taghchecore.events.BooksDeletedEvent;
import ir.zennetro.mybook.taghchecore.events.BooksStateChangedEvent;
import ir.zennetro.mybook.taghchecore.events.NewDownloadItemEvent;
import ir.zennetro.mybook.viewholder.CategoryRefreshViewHolder;
import ir.zennetro.presentation.components.MservicesActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CategoryBookListFragment extends BaseListFragment<BookWrapper> implements TabRefreshable, SortableTab {
    /**
     * Static, so all instances share it. Whichever instance last ran onCreate or
     * onConfigurationChanged sets the value that updateEmptyState divides by.
     */
    public static int columnCount;
    /**
     * Timestamp of the last refresh request. A new timestamp forces a reload even when the field
     * and direction are unchanged.
     */
    public long sortTimestamp = 0;
    public Context appContext;
    public CategoryRefreshViewHolder refreshHolder;
    public FrameLayout container;
    /**
     * Item count per page, derived from columnCount; this is not the value returned by
     * getPageSize().
     */
    public int pageSize = 20;
    public boolean isAudioPage = false;
    public SortState sortField = new SortState (1);
    /**
     * Set by event handlers while paused, so that onResume reloads once instead of once for each
     * event missed.
     */
    public boolean pendingReload = false;
    public boolean paused = false;
    /**
     * Books picked while selectionMode is on; getView checks membership here to draw each cell's
     * selected state.
     */
    public Set<BookWrapper> selectedBooks;
    public boolean selectionMode = false;
    public boolean showCovers = true;
    public QuoteDataSource<BookWrapper> dataSource;
    /**
     * Width of one grid cell in pixels. It is passed to new item holders and used to estimate row
     * height.
     */
    public int cellWidth;

    public CategoryBookListFragment() {
    }

    public static Set getSelectedBooks (CategoryBookListFragment frag) {
        return frag.selectedBooks;
    }

    public static boolean isSelectionMode (CategoryBookListFragment frag) {
        return frag.selectionMode;
    }

    public static boolean isShowingAudioBooks (CategoryBookListFragment frag) {
        return frag.isAudioPage;
    }

    public static int getPageSize (CategoryBookListFragment frag) {
        return frag.pageSize;
    }

    public static SortState getSortState (CategoryBookListFragment frag) {
        return frag.sortField;
    }

    public static MservicesActivity getHostActivity (CategoryBookListFragment frag) {
        return frag.activity;
    }

    public static MservicesActivity getOwnerActivity (CategoryBookListFragment frag) {
        return frag.activity;
    }

    public static void resetState (CategoryBookListFragment frag) {
    }

    @Override
    public List<ItemLayoutInfo> createSections() {
        List<ItemLayoutInfo> specs;
        int columns = ViewUtils.getItemCount(ViewUtils.getScreenWidthDp(activity), getResources().getInteger(R.integer.book_per_row), 16);
        // Spreads the width left after the columns evenly over the columns + 1 gaps. With a 360 dp
        // screen, 3 columns and a book width of 100 dp, the padding is (360 - 300) / 4 = 15 dp.
        int paddingDp = (ViewUtils.getScreenWidthDp(activity) - columns * BooksBoxAdapter.bookWidth) / (columns+1);
        ItemLayoutInfo i = new ItemLayoutInfo(0, BooksBoxAdapter.bookWidth, paddingDp, 16);

        // Returns a single section, which every caller here reads with get(0).
        specs = new ArrayList<>();
        specs.add(i);

        return specs;
    }

    /**
     * Checks whether the grid is shorter than the visible area. If so, it shows the bottom view
     * stretched to fill the gap, with an empty-library message only when the count is 0.
     */
    public void updateEmptyState() {
        int count;

        if (isAudioPage)
            count = BookManager.getInstance(activity).countBooksOfType(4);
        else
            count = BookManager.getInstance(activity).countBooksOfType(7);

        int maxH = (int) (ViewUtils.getContentHeight(activity) - getResources().getDimension(R.dimen.navbar_height));
        // Rows needed for every book of this page's type: 7 books in 3 columns give ceil(7 / 3) =
        // 3 rows.
        int n = (int) Math.ceil((float) count / (float) columnCount);
        int scale = ViewUtils.dpToPx(10.666667f, activity);
        // Estimated row height in pixels: the cell width times 1.0 on the audio page or 1.48
        // otherwise, plus 10.67 dp and twice the section's end spacing.
        int itemHeight = (int) ((float) cellWidth * (isAudioPage ? 1.0f : 1.48f) + scale + 2 * createSections ().get (0).getEndPx (activity));
        // Total content height also counts the top spacer, whose height getPageSize() returns.
        int h = n * itemHeight + getPageSize();
        int rootHeight = h - maxH;
        // The list counts as short when its content height h exceeds the available height maxH by
        // less than the spacer height minus the header height.
        if (rootHeight < getPageSize() - getHeaderHeight(this)) {
            refreshHolder.rootView.setVisibility(View.VISIBLE);
            // Height that makes the filler reach the bottom: maxH - h, plus the spacer and the
            // default content margin.
            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxH - h + getPageSize() + activity.getResources().getDimensionPixelOffset(R.dimen.default_content_margin));
            refreshHolder.rootView.setLayoutParams(p);
            refreshHolder.retryBtn.setVisibility(View.GONE);
            refreshHolder.msg.setVisibility(View.VISIBLE);
            // A list that is shorter than the screen but not empty keeps the filler view with
            // blank text.
            if(count == 0){
                if (isAudioPage)
                    refreshHolder.msg.setText(getString(R.string.tab_audiobooks_empty_long));
                else
                    refreshHolder.msg.setText(getString(R.string.tab_library_empty_long));
            }
            else {
                refreshHolder.msg.setText("");
            }
            container.requestLayout();
        } else {
            refreshHolder.rootView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getScreenId() {
        return this.isAudioPage ? 10002 : 10001;
    }

    @Override
    public CharSequence getTitle() {
        if (isAudioPage)
            return getString(R.string.tab_audiobooks);

        return getString(R.string.tab_library);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the layout values for the new screen width, then rechecks whether the filler
        // view is needed.
        columnCount = createSections().get(0).mapValue(ViewUtils.getScreenWidthDp(activity));
        pageSize = columnCount * 5;

        cellWidth = createSections().get(0).mapValueToPx(activity, ViewUtils.getScreenWidthDp(activity));

        // Caps the page size. 3 columns give 15 items and keep it. 5 columns give 25, which is
        // over 20, so the page drops to 5 * 3 = 15.
        if (pageSize > 20)
            pageSize = columnCount * 3;

        updateEmptyState ();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments stored by setAudioPageArgs choose between the audio and ebook page and set the
        // starting sort.
        Bundle args = getArguments();
        if (args != null) {
            isAudioPage = args.getBoolean("IS_AUDIO_PAGE");
            SortState inSort = (SortState) args.getSerializable("SORT_FIELD");
            if (inSort != null) {
                // Copies the sort into a new SortState, so later changes from refresh touch this
                // copy and not the object read from the arguments.
                sortField = new SortState (inSort.sortField);
                sortField.ascending = inSort.ascending;
            }
        }

        super.onCreate(savedInstanceState);

        appContext = getContext ();
        columnCount = createSections ().get (0).mapValue(ViewUtils.getScreenWidthDp(activity));
        pageSize = columnCount * 5;
        cellWidth = createSections().get(0).mapValueToPx(activity, ViewUtils.getScreenWidthDp(activity));
        if (pageSize > 20)
            pageSize = columnCount * 3;

        selectedBooks = new HashSet<> ();
    }

    @Override
    public void onDestroy() {
        // Registration happens in onResume and lasts until here, so events keep arriving while
        // paused; the paused flag turns them into pendingReload.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEvent(AudioBookAddedToLibraryEvent event) {
        if (!isAudioPage)
            return;

        // While paused, the reload is only recorded; onResume performs it, then updates the empty
        // state.
        if (paused) {
            pendingReload = true;
            return;
        }

        reload();
        updateEmptyState ();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // One reload covers any number of events missed while paused. updateEmptyState runs on
        // every resume regardless.
        if (pendingReload) {
            pendingReload = false;
            reload ();
        }
        updateEmptyState ();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public int getBackgroundColor() {
        return ContextCompat.getColor(appContext, R.color.light_gray_100);
    }

    @Override
    public View createBottomView() {
        // Holds the filler view whose height updateEmptyState changes; calling requestLayout on
        // this container applies the new size.
        container = new FrameLayout (activity);
        container.setLayoutParams (new AbsListView.LayoutParams (AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        View view = activity.getLayoutInflater ().inflate (R.layout.activity_category_refresh_container, null, false);
        refreshHolder = new CategoryRefreshViewHolder(view);
        container.addView (refreshHolder.rootView);
        return container;
    }

    @Override
    public int getPageSize() {
        // Despite the name, this returns a pixel height from a dimension resource. It sets the top
        // spacer's height and feeds updateEmptyState, unlike the pageSize field, which counts
        // items.
        return (int) getResources().getDimension(R.dimen.category_refresh_view_margin_height);
    }

    @Override
    public View createTopView() {
        View view = new View (activity);
        view.setLayoutParams(new AbsListView.LayoutParams (AbsListView.LayoutParams.MATCH_PARENT, getPageSize()));
        return view;
    }

    @Override
    public CharSequence getToolbarTitle() {
        if(isAudioPage)
            return getString(R.string.str_tab_my_books) + " " + getString(R.string.tab_audiobooks);
        else
            return getString(R.string.str_tab_my_books) + " " + getString(R.string.tab_library);
    }

    @Override
    public boolean isCacheEnabled() {
        return true;
    }

    @Override
    public int getStartPage() {
        return -1;
    }

    @Override
    public QuoteDataSource<BookWrapper> createDataSource() {
        // Built once and then reused, so later calls get the same source along with its state.
        if (dataSource == null)
            dataSource = new BookListDataSource(this);
        return dataSource;
    }

    @Override
    public View getView(BookWrapper model, View convertView, int position, int i1, ViewGroup parent) {
        AudioBookListItemViewHolder bookHolder = null;
        TabBookListItemViewHolder tabBookListItemViewHolder = null;
        final View itemView;

        // New cells get a FrameLayout with a holder stored as its tag, and recycled cells reuse
        // that tag. The cast relies on isAudioPage matching its value when the cell was made.
        if(convertView == null) {
            FrameLayout frameLayout = new FrameLayout (activity);
            itemView = frameLayout;
            if(!isAudioPage) {
                tabBookListItemViewHolder = new TabBookListItemViewHolder (frameLayout, activity, cellWidth);
                frameLayout.setTag (tabBookListItemViewHolder);
            }
            else {
                bookHolder = new AudioBookListItemViewHolder (frameLayout, activity, cellWidth);
                frameLayout.setTag (bookHolder);
            }
        }
        else {
            itemView = convertView;
            if(!isAudioPage)
                tabBookListItemViewHolder = (TabBookListItemViewHolder) itemView.getTag();
            else
                bookHolder = (AudioBookListItemViewHolder) itemView.getTag();
        }

        if (isAudioPage) {
            // In selection mode, a click toggles the book through the select listener and
            // long-press handlers are cleared. Otherwise, a long press opens the book's options.
            if (selectionMode) {
                bookHolder.setSelectionState(true, selectedBooks.contains (model), showCovers, false);
                final AudioBookListItemViewHolder finalHolder = bookHolder;
                bookHolder.clickArea.setOnClickListener(new AudioBookSelectClickListener(this, model, finalHolder));
                bookHolder.coverView.setOnLongClickListener(null);
                bookHolder.coverView.setOnLongClickListener(null);
                bookHolder.clickArea.setOnLongClickListener(null);
            }
            else {
                bookHolder.setSelectionState(false, false, showCovers, false);
                bookHolder.coverView.setOnLongClickListener(new BookOptionsLongClickListener(this, model));
            }

            CoverLoader coverLoader = CoverLoader.getInstance(activity);
            bookHolder.coverView.setCover(coverLoader.getCover(model.id, model.coverUri));
            // Badges are cleared before being set, because a recycled holder may still show
            // another book's badges.
            bookHolder.coverView.resetBadges();

            if (model.matchesFileFilter (4))
                bookHolder.coverView.showDownloadedBadge();
            else
                bookHolder.coverView.hideDownloadedBadge();
            // An archived book shows only the archived label. Otherwise the subscription label is
            // shown when hasAccountStatus4Or5 holds for the current account, and
            // setSubscriptionLabel receives the result of hasAccountStatus4.
            if (BookManager.getInstance(activity).isBookArchived(model.id))
                bookHolder.coverView.showArchivedLabel();
            else {
                int accountId = PreferenceStore2.getInstance(activity).getAccount().id;
                if (model.hasAccountStatus4Or5(accountId)) {
                    bookHolder.coverView.setSubscriptionLabel(model.hasAccountStatus4(accountId));
                } else
                    bookHolder.coverView.hideSubscriptionLabel();
                bookHolder.coverView.hideArchivedLabel();
            }
            bookHolder.coverView.getPresenter().bind(model);
        } else {
            if (selectionMode) {
                tabBookListItemViewHolder.setSelectionState(true, selectedBooks.contains (model), showCovers, false);
                final TabBookListItemViewHolder finalHolder = tabBookListItemViewHolder;
                tabBookListItemViewHolder.clickArea.setOnClickListener(new BookSelectClickListener(this, model, finalHolder));
                tabBookListItemViewHolder.coverView.setOnLongClickListener(null);
                tabBookListItemViewHolder.clickArea.setOnLongClickListener(null);
            }
            else {
                tabBookListItemViewHolder.setSelectionState(false, false, showCovers, false);
                // One listener instance serves both the cover and the click area.
                View.OnLongClickListener listener = new BookOptionsLongClickListener(this, model);
                tabBookListItemViewHolder.coverView.setOnLongClickListener(listener);
                tabBookListItemViewHolder.clickArea.setOnLongClickListener(listener);
            }

            CoverLoader coverLoader = CoverLoader.getInstance(activity);
            tabBookListItemViewHolder.coverView.setCover(coverLoader.getCover(model.id, model.coverUri));

            // The marker is shown only for partly read books. Its left margin is (1 - readPortion)
            // of the cover width less 6.67 dp. With readPortion 0.25, coverWidth 200 px and 6.67
            // dp = 20 px, the margin is round(0.75 * 180) = 135 px.
            if (model.readPortion != 0 && model.readPortion != 1) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabBookListItemViewHolder.progressMarker.getLayoutParams();
                params.leftMargin = (int) Math.round((1.0 - model.readPortion) * (tabBookListItemViewHolder.coverWidth - ViewUtils.dpToPx(6.6666665f, activity)));
                tabBookListItemViewHolder.progressMarker.setVisibility(View.VISIBLE);
            } else
                tabBookListItemViewHolder.progressMarker.setVisibility(View.INVISIBLE);

            tabBookListItemViewHolder.coverView.resetBadges();

            // Format badge: filter 1 shows the EPUB badge, otherwise filter 2 shows the PDF badge,
            // otherwise the format badge is hidden.
            if (model.matchesFileFilter (1))
                tabBookListItemViewHolder.coverView.showEpubBadge();
            else if (model.matchesFileFilter (2))
                tabBookListItemViewHolder.coverView.showPdfBadge();
            else
                tabBookListItemViewHolder.coverView.hideFormatBadge();
            if (BookManager.getInstance(activity).isBookArchived(model.id))
                tabBookListItemViewHolder.coverView.showArchivedLabel();
            else {
                int accountId = PreferenceStore2.getInstance(activity).getAccount().id;
                if (model.hasAccountStatus4Or5(accountId)) {
                    tabBookListItemViewHolder.coverView.setSubscriptionLabel(model.hasAccountStatus4(accountId));
                } else
                    tabBookListItemViewHolder.coverView.hideSubscriptionLabel();
                tabBookListItemViewHolder.coverView.hideArchivedLabel();
            }
            // The download button also receives whether filter 2 matches.
            tabBookListItemViewHolder.downloadButton.bind(model, "libraryDownload", model.matchesFileFilter(2), false);
        }
        return itemView;
    }

    /**
     * Audio page only. Unlike most handlers here, it reloads without updating the empty state.
     */
    public void onEvent(AudioBookLinksUpdatedEvent event) {
        if (!isAudioPage)
            return;

        if (paused) {
            pendingReload = true;
            return;
        }

        reload();
    }

    /**
     * Only the ebook page reacts to new downloads.
     */
    public void onEvent(NewDownloadItemEvent event) {
        if (isAudioPage)
            return;

        if (paused) {
            pendingReload = true;
            return;
        }

        reload();
        updateEmptyState ();
    }

    public void onEvent(BookDeletedEvent event) {
        // Only the page whose isAudioPage equals the event's permanent flag handles a deletion.
        if (event.permanent != isAudioPage)
            return;

        if (paused) {
            pendingReload = true;
            return;
        }

        reload();
        updateEmptyState ();
    }

    public void onEvent(BooksDeletedEvent event) {
        if (event.permanent != isAudioPage)
            return;

        if (paused) {
            pendingReload = true;
            return;
        }

        reload();
        updateEmptyState ();
    }

    public void onEvent(BookStateChangedEvent event) {
        // Uses the same kind of page filter, matched on the event's enabled flag.
        if (event.enabled != isAudioPage)
            return;

        if (paused) {
            pendingReload = true;
            return;
        }

        reload();
        updateEmptyState ();
    }

    public void onEvent(BooksStateChangedEvent event) {
        if (event.enabled != isAudioPage)
            return;

        if (paused) {
            pendingReload = true;
            return;
        }

        // With notify off, the list is redrawn from its current data instead of being reloaded.
        if (event.notify) {
            reload();
            updateEmptyState();
        } else {
            notifyDataChanged ();
        }
    }

    public void onEvent(BookInfoUpdateEvent event)
    {
        // Matched on the refreshed flag; this one reloads without updating the empty state.
        if (event.refreshed != isAudioPage)
           return;

        if (paused) {
           pendingReload = true;
           return;
        }

        reload ();
    }

    /**
     * Stores the page type and starting sort as arguments for onCreate to read back, so it must be
     * called before the fragment is created.
     */
    public void setAudioPageArgs(boolean z, SortState s) {
        Bundle args = new Bundle ();
        args.putBoolean ("IS_AUDIO_PAGE", z);
        args.putSerializable ("SORT_FIELD", s);
        setArguments (args);
    }

    @Override
    public void refresh(int field, boolean ascending, long timestamp) {
        // Acts only when the field, direction or timestamp differs, so repeated identical calls do
        // nothing. After reloading, it posts SortChangedRunnable to the current thread's looper,
        // so that runnable runs after this call returns.
        if (sortField.ascending != ascending || sortField.sortField != field || this.sortTimestamp != timestamp) {
            sortTimestamp = timestamp;

            sortField.sortField = field;
            sortField.ascending = ascending;
            reload ();

            (new Handler ()).post (new SortChangedRunnable(this));
        }
    }
}
