/*
 * Shows the current account's archived books as a paged grid, with the sort state read from the
 * fragment arguments in onCreate and applied through refresh(field, order, time). updateSizes
 * turns the screen width into a column count, item height and page size, which createDataSource's
 * BookPageLoader and getView use, while refresh sizes a filler row under a short list. The event
 * bus stays registered from the first onResume until onDestroy, and the paused and reloadPending
 * flags turn every event arriving while paused into one reload on the next resume.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import de.greenrobot.event.EventBus;
import io.realm.Realm;
import io.realm.RealmQuery;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.taghchecore.data.Account;
import ir.zennetro.mybook.taghchecore.data.AccountBook;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.events.BookDeletedEvent;
import ir.zennetro.mybook.taghchecore.events.BookInfoUpdateEvent;
import ir.zennetro.mybook.taghchecore.events.BookStateChangedEvent;
import ir.zennetro.mybook.taghchecore.events.BooksDeletedEvent;
import ir.zennetro.mybook.taghchecore.events.BooksStateChangedEvent;
import ir.zennetro.mybook.taghchecore.events.LoggedInEvent;
import ir.zennetro.mybook.taghchecore.events.LoggedOutEvent;
import ir.zennetro.mybook.taghchecore.events.SyncEvent;
import ir.zennetro.mybook.viewholder.CategoryRefreshViewHolder;
import ir.zennetro.presentation.components.MservicesActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Archive tab of the library page (tab 0, screen 10006): the current account's archived books
 * (account record state 1), paged by BookPageLoader in the page's sort. Long press opens the cloud
 * options (unarchive, return, reading history). Events arriving while paused are replayed once on
 * resume.
 */
public class SettingsPresenter extends BaseListFragment<BookWrapper> implements TabRefreshable {

    /** Items per page, set from the column count like the other library tabs. */
    public int pageSize = 20;
    /**
     * Pixel height of a book item, set in updateSizes and passed to each BookItemHolder and into
     * the row height in refresh.
     */
    public int itemHeight;
    /**
     * Static, so every instance shares it and the last updateSizes call wins.
     */
    public static int columnCount;
    /**
     * Request time of the last applied sort change, part of the repeat check in refresh(field,
     * order, time).
     */
    public long lastLoadTime = 0;
    public SortState sortState = new SortState(1);
    public QuoteDataSource<BookWrapper> dataSource;
    /**
     * Both are created in createBottomView; until then refresh returns at once.
     */
    public CategoryRefreshViewHolder refreshHolder;
    public FrameLayout container;
    public boolean reloadPending = false;
    public boolean paused = false;

    public static MservicesActivity getActivity(SettingsPresenter fragment) {
        return fragment.activity;
    }

    public static MservicesActivity getHostActivity(SettingsPresenter fragment) {
        return fragment.activity;
    }

    public static int getPageSize(SettingsPresenter fragment) {
        return fragment.pageSize;
    }

    public static SortState getSortState(SettingsPresenter fragment) {
        return fragment.sortState;
    }

    /**
     * Must be called before the fragment is created: onCreate copies the state from the
     * arguments, so later edits of the page's instance go through refresh(field, order, time).
     */
    public void setSortState(SortState state) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("SORT_FIELD", state);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = getArguments();
        if (args != null) {
            // A new SortState is built from the stored one, so the in-place edits in
            // refresh(field, order, time) change only this fragment's copy.
            SortState state = (SortState) args.getSerializable("SORT_FIELD");
            if (state != null) {
                sortState = new SortState(state.sortField);
                sortState.ascending = state.ascending;
            }
        }
        updateSizes();
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Sizes are recomputed before refresh, which divides by the new column count.
        updateSizes();
        refresh();
    }

    /** Five rows of columns per page, three rows once that passes 20 items. */
    public final void updateSizes() {
        // Column count and item height both come from the single section createSections builds for
        // the current width.
        columnCount = createSections().get(0).mapValue(ViewUtils.getScreenWidthDp(activity));
        itemHeight = createSections().get(0).mapValueToPx(activity, ViewUtils.getScreenWidthDp(activity));
        // For example 4 columns give 20 items and stay; 5 columns give 25, which passes 20, so the
        // page becomes 15.
        pageSize = 5 * columnCount;
        if (pageSize > 20)
            pageSize = 3 * columnCount;
    }

    @Override
    public List<ItemLayoutInfo> createSections() {
        int columns = ViewUtils.getItemCount(ViewUtils.getScreenWidthDp(activity),
                getResources().getInteger(R.integer.book_options_column_min_dp), 16);
        // The leftover width is split into columns + 1 equal gaps.
        int padding = (ViewUtils.getScreenWidthDp(activity) - BooksBoxAdapter.bookWidth * columns) / (columns + 1);
        List<ItemLayoutInfo> sections = new ArrayList<>();
        sections.add(new ItemLayoutInfo(0, BooksBoxAdapter.bookWidth, padding, 16));
        return sections;
    }

    /** The number of books the current account has archived. */
    public final int countArchivedBooks() {
        BookManager manager = BookManager.getInstance(activity);
        Account account = PreferenceStore2.getInstance(manager.context).getAccount();
        // Without an account id the count is 0 and no Realm session is opened.
        if (!account.hasId())
            return 0;
        // The session is closed in the finally block, so it is released even when the query
        // throws.
        Realm session = manager.openSession();
        try {
            RealmQuery<AccountBook> query = new RealmQuery<>(session, AccountBook.class);
            query.equalTo("account.id", account.getPosition());
            query.equalTo("state", Integer.valueOf(1));
            // The query returns a long; it is narrowed to int.
            return (int) query.count();
        } finally {
            session.close();
        }
    }

    /**
     * Run after each sort change (FragmentRefreshTask) and resume: sizes the bottom row so a short
     * list still fills the page, with a message when the archive is empty. Archiving needs email
     * and phone, so an incomplete account also gets the button that asks for them.
     */
    public void refresh() {
        if (refreshHolder == null)
            return;
        int count = countArchivedBooks();
        int height = ViewUtils.getContentHeight(activity);
        // Rows are rounded up, so 7 books in 3 columns make 3 rows.
        int rows = (int) Math.ceil((float) count / columnCount);
        // Each row is the item height times 1.48 plus 10.67 dp plus the section's end padding on
        // both sides; the top view's height is added once.
        int totalHeight = rows * (int) ((itemHeight * 1.48f) + ViewUtils.dpToPx(10.666667f, activity)
                + createSections().get(0).getEndPx(activity) * 2) + getPageSize();
        // With a top height of 100 and a footer minimum of 40, the filler shows while the content
        // is less than 60 px taller than the screen; a content height of 700 on a 1000 px screen
        // gives a 100 + 300 = 400 px filler.
        if (totalHeight - height < getPageSize() - getFooterMinHeight()) {
            refreshHolder.rootView.setVisibility(View.VISIBLE);
            refreshHolder.rootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (getResources().getDimension(R.dimen.dim_7f0600cc) + (height - totalHeight))));
            if (count == 0) {
                refreshHolder.msg.setVisibility(View.VISIBLE);
                refreshHolder.msg.setText(getString(R.string.archive_books));
                if (AppUtils.hasEmailAndPhone(activity)) {
                    refreshHolder.retryBtn.setVisibility(View.GONE);
                } else {
                    refreshHolder.retryBtn.setVisibility(View.VISIBLE);
                    // The listener is set again on each refresh that shows the button.
                    refreshHolder.retryBtn.setOnClickListener(new ToggleClickListener2(this));
                }
            } else {
                refreshHolder.msg.setVisibility(View.GONE);
                refreshHolder.retryBtn.setVisibility(View.GONE);
            }
            // The container is laid out again so the new filler height takes effect.
            container.requestLayout();
        } else
            refreshHolder.rootView.setVisibility(View.GONE);
    }

    @Override
    public void refresh(int field, boolean ascending, long time) {
        // A repeat of the same field, order and request time is ignored.
        if (sortState.sortField == field && sortState.ascending == ascending && lastLoadTime == time)
            return;
        lastLoadTime = time;
        sortState.sortField = field;
        sortState.ascending = ascending;
        // Posting FragmentRefreshTask runs it after the current message on this thread's looper,
        // after the reload has been started.
        reload();
        new Handler().post(new FragmentRefreshTask(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, events only set reloadPending.
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // A deferred reload runs once here, then refresh resizes the filler whether or not it ran.
        if (reloadPending) {
            reloadPending = false;
            reload();
        }
        refresh();
        // Registration happens on resume, so events sent before the first resume are not received.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering in onDestroy rather than onPause keeps events arriving while paused, so
        // they can be deferred.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Every event reloads now when shown, or once on the next resume. */
    public final void reloadOrDefer() {
        // isAdded keeps a detached fragment from reloading; its event waits for the next resume
        // instead.
        if (!paused && isAdded()) {
            reload();
            refresh();
        } else
            reloadPending = true;
    }

    /**
     * All eight event handlers take the same path, whatever the event holds.
     */
    public void onEvent(BookStateChangedEvent event) {
        reloadOrDefer();
    }

    public void onEvent(BooksStateChangedEvent event) {
        reloadOrDefer();
    }

    public void onEvent(BookDeletedEvent event) {
        reloadOrDefer();
    }

    public void onEvent(BooksDeletedEvent event) {
        reloadOrDefer();
    }

    public void onEvent(BookInfoUpdateEvent event) {
        reloadOrDefer();
    }

    public void onEvent(SyncEvent event) {
        reloadOrDefer();
    }

    public void onEvent(LoggedInEvent event) {
        reloadOrDefer();
    }

    public void onEvent(LoggedOutEvent event) {
        reloadOrDefer();
    }

    @Override
    public int getScreenId() {
        return 10006;
    }

    @Override
    public CharSequence getTitle() {
        return getString(R.string.archive_books);
    }

    @Override
    public CharSequence getToolbarTitle() {
        return getString(R.string.my_library_page) + " " + getString(R.string.archive_books);
    }

    @Override
    public int getBackgroundColor() {
        return ContextCompat.getColor(activity, R.color.clr_7f050132);
    }

    @Override
    public boolean isCacheEnabled() {
        return true;
    }

    @Override
    public int getStartPage() {
        return -1;
    }

    /** Height of the empty top row that keeps the list below the page's search box. */
    @Override
    public int getPageSize() {
        // This value is both the top view's height and the top-height term in refresh's filler
        // math.
        return (int) getResources().getDimension(R.dimen.dim_7f0600cc);
    }

    @Override
    public View createTopView() {
        View topView = new View(activity);
        topView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, getPageSize()));
        return topView;
    }

    @Override
    public View createBottomView() {
        container = new FrameLayout(activity);
        container.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        // Inflated without a parent; the container added next holds it.
        refreshHolder = new CategoryRefreshViewHolder(activity.getLayoutInflater().inflate(R.layout.item_category_refresh, null, false));
        container.addView(refreshHolder.rootView);
        return container;
    }

    @Override
    public QuoteDataSource<BookWrapper> createDataSource() {
        // Created once and reused, so later calls return the same loader.
        if (dataSource == null)
            dataSource = new BookPageLoader(this);
        return dataSource;
    }

    @Override
    public View getView(BookWrapper data, View convertView, int position, int section, ViewGroup parent) {
        BookItemHolder holder;
        // A new item view keeps its holder in the tag, and a recycled view reuses that holder.
        if (convertView == null) {
            FrameLayout itemView = new FrameLayout(activity);
            convertView = itemView;
            holder = new BookItemHolder(itemView, activity, itemHeight, true);
            itemView.setTag(holder);
        } else
            holder = (BookItemHolder) convertView.getTag();
        holder.bindState(false, false, true, false);
        // A new listener is made on each bind so a long press acts on this position's book; the
        // cover, details and touch views share it.
        BookLongClickListener2 longClickListener = new BookLongClickListener2(this, data);
        holder.coverView.setOnLongClickListener(longClickListener);
        holder.detailsView.setOnLongClickListener(longClickListener);
        holder.touchView.setOnLongClickListener(longClickListener);
        holder.bind(data, activity);
        return convertView;
    }
}
