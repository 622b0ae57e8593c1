/*
 * Shows local library search results in a ListView and keeps them current. search stores the
 * query, empties the shared adapter and asks BookManager for matches, passing a
 * LibrarySearchListener that reports back to this fragment. The same method is rerun by refresh
 * when a new sync id arrives, and by every bus handler while a search is active. The adapter is
 * built in onCreate, so it exists before onCreateView attaches it and before
 * onConfigurationChanged resizes its grid. The paused and searchActive flags gate the bus
 * handlers, and finishSearch closes a search by logging the query and clearing it.
 */
package ir.zennetro.mybook.fragments;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.components.MservicesActivity;
import ir.zennetro.mybook.reader.epub.EpubReaderActivity;
import ir.zennetro.mybook.reader.pdf.NewPDFReaderActivity;
import ir.zennetro.mybook.taghchecore.data.BookFile;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.events.AudioBookAddedToLibraryEvent;
import ir.zennetro.mybook.taghchecore.events.AudioBookLinksUpdatedEvent;
import ir.zennetro.mybook.taghchecore.events.BookDeletedEvent;
import ir.zennetro.mybook.taghchecore.events.BookStateChangedEvent;
import ir.zennetro.mybook.taghchecore.events.NewDownloadItemEvent;
import ir.zennetro.mybook.taghchecore.events.SyncEvent;
import ir.zennetro.presentation.views.BookCoverImageView;
import ir.zennetro.presentation.views.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BaseFragment2;
import unnamed.BookManager;
import unnamed.BooksBoxAdapter;
import unnamed.DialogHelper;
import de.greenrobot.event.EventBus;
import unnamed.ItemLayoutInfo;
import unnamed.LibrarySearchHolder;
import unnamed.LibrarySearchListener;
import unnamed.QuoteListProvider;
import android.support.v4.content.ContextCompat;
import unnamed.TabRefreshable;
import unnamed.ViewUtils;

public class LibrarySearchFragment extends BaseFragment2 implements TabRefreshable {

    /**
     * Built from the host activity in onCreate, separate from the inflater passed to onCreateView.
     */
    public LayoutInflater inflater;
    public ListView listView;
    public QuoteListProvider<BookWrapper> adapter;
    /**
     * Query of the current search; finishSearch resets it to an empty string, and refresh and the
     * bus handlers rerun whatever it holds.
     */
    public String query;
    /**
     * True between onPause and onResume; the bus stays registered while paused, so every handler
     * checks this first.
     */
    public boolean paused = false;
    /**
     * Id of the last sync seen by refresh; a repeat of the same id does not rerun the search. It
     * starts at 0, so a refresh with id 0 is ignored until another id has arrived.
     */
    public long lastSyncId = 0;
    /**
     * Set by markSearchActive and cleared by finishSearch; the bus handlers rerun the query only
     * while it is true.
     */
    public boolean searchActive = false;

    /**
     * Holder for one result cell; each field is optional, so a layout lacking that id leaves the
     * field null instead of failing injection.
     */
    public static class ViewHolder {
        @Optional
        @InjectView(R.id.image_view)
        public BookCoverImageView bookCoverImageView;
        @Optional
        @InjectView(R.id.title_txt)
        public TextView bookCoverTitle;
        @Optional
        @InjectView(R.id.author_txt)
        public TextView bookCoverAuthor;


        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    @Override
    public CharSequence getTitle() {
        return getResources().getString(R.string.library_search_title);
    }

    /** Accessors for the result cell listeners. */
    public static MservicesActivity getFragmentActivity(LibrarySearchFragment fragment) {
        return fragment.activity;
    }

    public static MservicesActivity getOwnerActivity(LibrarySearchFragment fragment) {
        return fragment.activity;
    }

    public static MservicesActivity getParentActivity(LibrarySearchFragment fragment) {
        return fragment.activity;
    }

    public static MservicesActivity getContextActivity(LibrarySearchFragment fragment) {
        return fragment.activity;
    }

    public static MservicesActivity getMainActivity(LibrarySearchFragment fragment) {
        return fragment.activity;
    }

    public static MservicesActivity getSearchActivity(LibrarySearchFragment fragment) {
        return fragment.activity;
    }

    public static MservicesActivity getLibraryActivity(LibrarySearchFragment fragment) {
        return fragment.activity;
    }

    public static MservicesActivity getBookActivity(LibrarySearchFragment fragment) {
        return fragment.activity;
    }

    /**
     * Static entry points that let cell listeners open a book or show cloud options through a
     * given fragment.
     */
    public static void openBookFor(LibrarySearchFragment fragment, BookWrapper book) {
        fragment.openBook(book);
    }

    public static void showCloudOptionsFor(LibrarySearchFragment fragment, BookWrapper book) {
        fragment.showCloudOptions(book);
    }

    /**
     * Builds a one-item layout list for the adapter. The column count comes from ViewUtils for the
     * screen width in dp and the default cover width, and the leftover width is split into
     * columnCount + 1 equal gaps, one before each column and one after the last. Example: a 360 dp
     * screen with 3 columns of 100 dp gives (360 - 300) / 4 = 15 dp; integer division drops any
     * remainder.
     */
    public List<ItemLayoutInfo> createGridConfig() {

        int columnCount = ViewUtils.getItemCount(ViewUtils.getScreenWidthDp(activity), getResources().getInteger(R.integer.default_book_cover_width), 16);
        int gap = (ViewUtils.getScreenWidthDp(activity) - columnCount * BooksBoxAdapter.bookWidth) / (columnCount + 1);
        ItemLayoutInfo gridConfig = new ItemLayoutInfo(0, BooksBoxAdapter.bookWidth, gap, 16);
        List<ItemLayoutInfo> adaptors = new ArrayList<>();
        adaptors.add(gridConfig);
        return adaptors;
    }
    /**
     * Pairs with the registration in onResume; the bus stays registered through pauses and is
     * dropped only here.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        paused = true;
        super.onPause();
    }

    /**
     * onResume runs again after every pause, so the isRegistered check keeps this to a single
     * registration.
     */
    @Override
    public void onResume() {
        paused = false;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onResume();
    }

    /**
     * Picks a file via findFile with the result of matchesFileFilter(2) and starts the reader for
     * its type: types 3 and 4 open EpubReaderActivity, types 1 and 2 open NewPDFReaderActivity,
     * both with the file id as the "id" extra. Any other type falls through the switch and nothing
     * opens.
     */
    public final void openBook(BookWrapper book) {
        BookFile file = book.findFile(book.matchesFileFilter(2));
        switch (file.type) {
            case 3:
            case 4:
                Intent epubIntent = new Intent(activity.getApplicationContext(), EpubReaderActivity.class);
                epubIntent.putExtra("id", file.id);
                activity.startActivity(epubIntent);
                // The book's notification uses its negated id, so book 42 clears notification -42.
                ViewUtils.cancelNotification(-book.id, activity);
                break;
            case 1:
            case 2:
                Intent intent = new Intent(activity.getApplicationContext(), NewPDFReaderActivity.class);
                intent.putExtra("id", file.id);
                activity.startActivity(intent);
                ViewUtils.cancelNotification(-book.id, activity);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-lays out the adapter for the new width in dp, so a rotation changes the column
        // arrangement.
        adapter.applyScreenWidth(ViewUtils.getScreenWidthDp(adapter.context));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(activity);

        // Made once per fragment here rather than in onCreateView, so it is ready for onCreateView
        // and onConfigurationChanged.
        adapter = new LibrarySearchHolder(this, activity, createGridConfig(), 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(activity);
        // Spacer height is 10.666667 dp converted to pixels plus the footer_height dimension,
        // truncated to an int.
        int spHeight = (int) (ViewUtils.dpToPx(10.666667f, activity) + getResources().getDimension(R.dimen.footer_height));
        View spView = new View(activity);
        spView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, spHeight));
        spView.setClickable(true);
        // As a header, the spacer pushes the first result down by its height.
        listView.addHeaderView(spView);
        // A transparent divider hides the separator lines between rows.
        listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
        listView.setAdapter(adapter);
        return listView;
    }

    public void search(String query) {
        this.query = query;
        // Old results are cleared and the list notified before the new search, so stale rows do
        // not stay under a new query.
        adapter.clear();
        adapter.notifyDataSetChanged();
        // Results come back through LibrarySearchListener, which is handed this fragment.
        BookManager.getInstance(activity).searchBooks(query, new LibrarySearchListener(this));
    }

    public final void showCloudOptions(BookWrapper book) {
        CloudOptionsDialogFragment dialog = new CloudOptionsDialogFragment();
        dialog.setBookId(book.id);
        // Shown through the child fragment manager, which ties the dialog to this fragment; no tag
        // is given.
        dialog.show(getChildFragmentManager(), null);
    }

    public void markSearchActive() {
        this.searchActive = true;
    }

    /**
     * Clears searchActive, sends a DialogHelper event with the search title, a label and the query
     * when the query is non-empty, then empties the query.
     */
    public void finishSearch() {
        this.searchActive = false;

        if (!AppUtils.isNullOrEmpty(query)) {
            DialogHelper.getInstance(activity).sendEvent(activity.getResources().getString(R.string.library_search_title), activity.getResources().getString(R.string.last_search_string_is), query);
        }
        // After this, refresh reruns search with an empty query.
        query = "";
    }

    /**
     * All six bus handlers share one rule: ignore events while paused, and rerun the current query
     * only while a search is active. Named onEvent, they are called by greenrobot EventBus on the
     * posting thread.
     */
    public void onEvent(NewDownloadItemEvent event) {
        if (paused) return;
        if (searchActive) {
            search(query);
        }
    }

    public void onEvent(AudioBookAddedToLibraryEvent event) {
        if (paused) return;
        if (searchActive) {
            search(query);
        }
    }

    public void onEvent(BookDeletedEvent event) {
        if (paused) return;
        if (searchActive) {
            search(query);
        }
    }

    public void onEvent(BookStateChangedEvent event) {
        if (paused) return;
        if (searchActive) {
            search(query);
        }
    }

    public void onEvent(SyncEvent event) {
        if (paused) return;
        if (searchActive) {
            search(query);
        }
    }

    public void onEvent(AudioBookLinksUpdatedEvent event) {
        if (paused) return;
        if (searchActive) {
            search(query);
        }
    }

    /**
     * Returns bookTitle with accent-colored spans over found matches. Each indexOf resumes
     * query.length() past the previous starting point, not past the match. Example: title "abcab",
     * query "ab": found at 0, the search from 2 finds 3, the search from 4 finds nothing, so spans
     * cover 0 to 2 and 3 to 5.
     */
    public final SpannableStringBuilder highlightMatches(String bookTitle, String query) {
        SpannableStringBuilder highlight = new SpannableStringBuilder(bookTitle);
        ArrayList<Integer> finds = new ArrayList<>();
        int fromIndex = 0;
        while (true) {
            int foundIndex = bookTitle.indexOf(query, fromIndex);
            if (foundIndex != -1) {
                finds.add(foundIndex);
                fromIndex = fromIndex + query.length();
            } else {
                break;
            }
        }

        for (int start : finds) {
            // SPAN_INCLUSIVE_INCLUSIVE makes text inserted at either edge of a span take its
            // color.
            highlight.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.colorAccent)), start, start + query.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return highlight;
    }

    /**
     * Reruns the search once per distinct sync id: two calls in a row with id 7 search only on the
     * first.
     */
    @Override
    public void refresh(int chunkCount, boolean finished, long id) {
        if (lastSyncId == id) return;
        lastSyncId = id;
        search(query);
    }
}
