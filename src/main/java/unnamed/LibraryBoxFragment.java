/*
 * Library screen built on FilteredBooksFragment that shows a single box of books above the
 * filtered list. createTopView builds the box holder from the LibraryBoxAdapter created in
 * onCreate. reloadBooks later hides that box when BookManager counts no books of the box id, or
 * refills and rebinds it otherwise. The fragment registers on the default EventBus in onStart and
 * unregisters in onStop or onPause. While registered, library change events trigger reloadBooks,
 * and a RefreshedEvent with item id 2 triggers a full list reload.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.core.MyBookApplication;
import ir.zennetro.mybook.taghchecore.data.netobject.FilterListWrapper;
import ir.zennetro.mybook.taghchecore.events.AudioBookAddedToLibraryEvent;
import ir.zennetro.mybook.taghchecore.events.AudioBookLinksUpdatedEvent;
import ir.zennetro.mybook.taghchecore.events.BookDeletedEvent;
import ir.zennetro.mybook.taghchecore.events.BookStateChangedEvent;
import ir.zennetro.mybook.taghchecore.events.BookSubscriptionChangedEvent;
import ir.zennetro.mybook.taghchecore.events.BooksDeletedEvent;
import ir.zennetro.mybook.taghchecore.events.BooksStateChangedEvent;
import ir.zennetro.mybook.taghchecore.events.NewDownloadItemEvent;
import ir.zennetro.mybook.taghchecore.events.RefreshedEvent;
import ir.zennetro.mybook.viewholder.LibraryBoxViewHolder;

public class LibraryBoxFragment extends FilteredBooksFragment {
    /**
     * Frame wrapping the box holder's item view; it is returned as the list's top view.
     */
    public FrameLayout container;
    /**
     * Created in createTopView and cast to LibraryBoxViewHolder wherever it is used; it is null
     * until createTopView runs.
     */
    public BaseViewHolder boxHolder;
    /**
     * Assigned at the start of onCreate, before super.onCreate, so it is non-null for every later
     * lifecycle call.
     */
    public BooksBoxAdapter adapter;

    @Override
    public boolean hasBackButton() {
        return false;
    }

    /**
     * The value 3 serves as the book type counted by BookManager, the header mode, and the
     * holder's span count.
     */
    public int getBoxId() {
        return 3;
    }

    public int getBoxType() {
        return 3;
    }

    @Override
    public void readArguments() {
        // Resets sort, filters, query and query mode to defaults instead of reading arguments, so
        // each call leaves an unfiltered, unsorted list.
        sortOrder = 0;
        filters = null;
        queryString = null;
        queryMode = 0;
    }

    @Override
    public void reload() {
        isRefreshing = false;
        if (listAdapter != null) {
            // With dirty views, the root view is removed from its parent and added back. Its
            // children are then rebuilt in order: swipe refresh first, then the optional header
            // and footer with their saved layout params.
            if (viewsDirty) {
                viewsDirty = false;
                ViewGroup parent = (ViewGroup) rootView.getParent();
                if (parent != null) {
                    parent.removeView(rootView);
                    parent.addView(rootView);
                }
                rootView.removeAllViews();
                rootView.addView(swipeRefresh);
                if (hasHeader) {
                    rootView.addView(headerContent, headerParams);
                }
                if (hasFooter) {
                    rootView.addView(footerContent, footerParams);
                }
            }
            // The list is reset in this order: items cleared, loader reset, fade flag cleared, a
            // new load requested, and finally observers notified that the data changed.
            AbstractItemAdapter<BookCoverInfo> list = super.adapter;
            ((QuoteListProvider) list.itemAdapter).clear();
            list.loader.reset();
            list.fadeShown = false;
            list.requestLoad();
            list.notifyDataSetChanged();
        }
    }

    public void reloadBooks() {
        // Posted to the main thread with no delay. isAdded is checked again inside because the
        // fragment may be detached by the time the task runs.
        MyBookApplication.runOnMainThread(() -> {
            if (!isAdded()) return;
            // When there are zero books of the box type, the whole box is hidden. Otherwise the
            // holder's adapter gets freshly loaded books and the box is rebound at position 0 with
            // view type 3.
            if (BookManager.getInstance(activity).countBooksOfType(getBoxId()) == 0) {
                boxHolder.getItemView().setVisibility(View.GONE);
            } else {
                boxHolder.getItemView().setVisibility(View.VISIBLE);
                LibraryBoxViewHolder holder = (LibraryBoxViewHolder) boxHolder;
                holder.adapter.setBooks(holder.loadBooks());
                adapter.bindViewHolder(boxHolder, 0, 3, null);
            }
            // Runs in both branches, after the box visibility has been settled.
            activity.showCurrentPage();
        }, 0L);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Columns are recomputed before reloadBooks, so the rebinding uses the new column count.
        adapter.updateColumnCount();
        reloadBooks();
    }

    @Override
    public View createFooterOverlay(ViewGroup container) {
        // In action bar mode 1 the footer takes the remaining content height: content height minus
        // a dimension resource, and also minus the adapter header height when the box has books.
        // For example, with content 1000, header 300 and dimension 56, the footer is 644 with
        // books and 944 without.
        if (getActionBarMode() == 1) {
            View view = inflater.inflate(2131493091, container, false);
            int bookCount = BookManager.getInstance(activity).countBooksOfType(getBoxId());
            if (bookCount != 0) {
                float h = ViewUtils.getContentHeight((Context) activity)
                        - adapter.getHeaderHeight()
                        - getResources().getDimension(2131099953);
                // The float height is truncated toward zero by the int cast; -1 is MATCH_PARENT
                // width.
                view.setLayoutParams(new AbsListView.LayoutParams(-1, (int) h));
            } else {
                float h = ViewUtils.getContentHeight((Context) activity)
                        - getResources().getDimension(2131099953);
                view.setLayoutParams(new AbsListView.LayoutParams(-1, (int) h));
            }
            return view;
        }
        // Any other action bar mode inflates a different layout, with no computed height.
        return inflater.inflate(2131493094, container, false);
    }

    @Override
    public View createTopView() {
        container = new FrameLayout(activity);
        // Full width (-1, MATCH_PARENT) and wrapped height (-2, WRAP_CONTENT).
        container.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
        boxHolder = adapter.createViewHolder(
                null,
                getBoxType()
        );
        // Starts hidden; reloadBooks shows the box only once it finds books.
        boxHolder.getItemView().setVisibility(View.GONE);
        LibraryBoxViewHolder holder = (LibraryBoxViewHolder) boxHolder;
        // The box id becomes the holder's span count and the books adapter's mode. The two null
        // checks cover a holder that lacks an adapter or a container.
        int mode = holder.spanCount = getBoxId();
        BookListAdapter booksAdapter = holder.adapter;
        if (booksAdapter != null) {
            booksAdapter.setMode(mode);
        }
        if (holder.libraryBooksBoxContainer != null) {
            holder.applyContainerLayout();
        }
        container.addView(boxHolder.getItemView());
        return container;
    }

    @Override
    public int getScreenId() {
        return 1001;
    }

    @Override
    public CharSequence getTitle() {
        return getResources().getString(2131755686);
    }

    @Override
    public CharSequence getSubtitle() {
        FilterListWrapper list = new FilterListWrapper();
        list.addItem(1, 1, getResources().getString(2131755119));
        return getResources().getString(2131755686);
    }

    /**
     * Returns a new wrapper holding one filter item built from the given id, type and name.
     */
    public FilterListWrapper createFilterWrapper(int id, int type, String name) {
        FilterListWrapper wrapper = new FilterListWrapper();
        wrapper.addItem(id, type, name);
        return wrapper;
    }

    @Override
    public void onCreate(Bundle state) {
        // The title string is passed to the adapter, so getTitle must already work here, before
        // super.onCreate.
        adapter = new LibraryBoxAdapter(this, activity, 0, (String) getTitle());
        super.onCreate(state);

        int type = getBoxId();
        setHeaderMode(type);

        disableAutoLoad();

        // Copies the box adapter's static cover size into CoverLoader's static fields. This shared
        // state is seen by every CoverLoader user, not just this fragment.
        int w = BooksBoxAdapter.coverWidth;
        int h = BooksBoxAdapter.coverHeight;
        CoverLoader.coverWidth = w;
        CoverLoader.coverHeight = h;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.updateColumnCount();
        reloadBooks();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check stops a repeated onStart from registering twice, which EventBus
        // would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onEvent(RefreshedEvent e) {
        // Only refresh events for item id 2 rebuild the list.
        if (e.itemId == 2) reload();
    }

    public void onEvent(BookSubscriptionChangedEvent e) {
        if (isAdded() && getBoxId() == 6) reloadBooks();
    }

    @Override
    public void onPause() {
        super.onPause();
        // For both adapterController and this fragment's adapter, the banner id offset grows by
        // the number of banner images before they are cleared. For example, offset 4 with 3 images
        // becomes 7, so the offset keeps counting past the dropped images.
        BooksBoxAdapter adapter = adapterController;
        adapter.bannerIdOffset += adapter.bannerImages.size();
        adapter.bannerImages.clear();
        // Unregistering here means the check in onStop then finds nothing to remove.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ((MainActivity) activity).setFilterList((FilterListWrapper) null);
        BooksBoxAdapter boxAdapter = this.adapter;
        boxAdapter.bannerIdOffset += boxAdapter.bannerImages.size();
        boxAdapter.bannerImages.clear();
    }

    /**
     * Each library change event below reloads the box only while the fragment is attached.
     */
    public void onEvent(BookDeletedEvent e) {
        if (isAdded()) reloadBooks();
    }

    public void onEvent(BooksDeletedEvent e) {
        if (isAdded()) reloadBooks();
    }

    public void onEvent(AudioBookAddedToLibraryEvent e) {
        if (isAdded()) reloadBooks();
    }

    public void onEvent(AudioBookLinksUpdatedEvent e) {
        if (isAdded()) reloadBooks();
    }

    @Override
    public void onEvent(NewDownloadItemEvent e) {
        if (isAdded()) reloadBooks();
    }

    public void onEvent(BooksStateChangedEvent e) {
        if (isAdded()) reloadBooks();
    }

    public void onEvent(BookStateChangedEvent e) {
        if (isAdded()) reloadBooks();
    }

}
