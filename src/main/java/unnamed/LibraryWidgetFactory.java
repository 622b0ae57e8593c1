/*
 * Supplies the rows of a home-screen collection widget from a list of books. The list is loaded
 * from BookManager in onCreate and again in each onDataSetChanged. The widget host reads it
 * through getCount and getViewAt. Each row gets a cover bitmap and a fill-in intent carrying the
 * book id. The factory also subscribes to the default EventBus while alive, and certain book
 * events ask MyLibraryWidgetProvider to refresh, which leads back to onDataSetChanged.
 * Registration happens in onCreate and is undone in onDestroy, which also empties the list.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import ir.zennetro.mybook.R;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.events.BookDeletedEvent;
import ir.zennetro.mybook.taghchecore.events.BookDownloadedEvent;
import ir.zennetro.mybook.taghchecore.events.BookInfoUpdateEvent;
import ir.zennetro.mybook.taghchecore.events.BookStateChangedEvent;
import ir.zennetro.mybook.taghchecore.events.BooksDeletedEvent;
import ir.zennetro.mybook.taghchecore.events.BooksStateChangedEvent;
import ir.zennetro.mybook.widget.MyLibraryWidgetProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LibraryWidgetFactory implements RemoteViewsService.RemoteViewsFactory {

    public Context context;
    /**
     * Starts empty, so getCount is 0 before the first load; loadBooks replaces the list rather
     * than adding to it.
     */
    public List<BookWrapper> books = new ArrayList<>();

    public LibraryWidgetFactory(Context context, Intent intent) {
        this.context = context;

        // The widget id is read but the result is discarded; the factory keeps no per-widget
        // state.
        intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
    }

    public final void loadBooks() {
        // Whatever the manager returns for these arguments becomes the row source for the next
        // getCount and getViewAt calls.
        books = BookManager.getInstance(context).getBookPage(0, 20, 1, 1, false);
    }

    @Override
    public void onCreate() {

        // Guarded so a repeated onCreate registers the factory at most once.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        loadBooks();
    }

    @Override
    public void onDataSetChanged() {
        loadBooks();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // After this, getCount returns 0 until another load.
        books.clear();
    }

    @Override
    public int getCount() {
        return books.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        // This default layout is returned unchanged when position is at or past the end of the
        // list, for example an index from before the list shrank.
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.library_cell_content2);
        if (position < getCount()) {
            BookWrapper book = books.get(position);
            // Audio books that cannot be read use library_cell_content with no play-button
            // handling. Every other book uses library_cell_content2 and shows book_play only when
            // canRead is true.
            if (book.isAudioBook() && !book.canRead()) {
                rv = new RemoteViews(context.getPackageName(), R.layout.library_cell_content);

                bindBookCover(book, rv);
                Intent fillInIntent = new Intent();
                // The host merges this fill-in intent into the widget's click template, so a tap
                // delivers the book id of this row.
                fillInIntent.putExtra("ir.zennetro.mybook.widget.intent.book", book.id);

                rv.setOnClickFillInIntent(R.id.book_cell_click_receiver, fillInIntent);
            } else {
                rv = new RemoteViews(context.getPackageName(), R.layout.library_cell_content2);
                bindBookCover(book, rv);
                Intent fillInIntent = new Intent();
                fillInIntent.putExtra("ir.zennetro.mybook.widget.intent.book", book.id);

                rv.setOnClickFillInIntent(R.id.book_cell_click_receiver, fillInIntent);

                if (book.canRead()) {
                    rv.setViewVisibility(R.id.book_play, View.VISIBLE);
                } else {
                    rv.setViewVisibility(R.id.book_play, View.GONE);
                }
            }
        }
        return rv;
    }

    public final void bindBookCover(BookWrapper book, RemoteViews rv) {
        // Strings starting with "/" or "file:/" are passed to the File overload as-is; anything
        // else is loaded by URI.
        Uri uri = CoverLoader.getInstance(context).getCoverUri(book.id, book.coverUri);
        try {
            Bitmap bitmap = null;
            if (!uri.toString().startsWith("/") && !uri.toString().startsWith("file:/")) {
                bitmap = ViewUtils.getPictureCache(context).load(uri).get();
            } else {
                bitmap = ViewUtils.getPictureCache(context).load(new File(uri.toString())).get();
            }

            rv.setImageViewBitmap(R.id.book_cover, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RemoteViews getLoadingView() {
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_list_empty_item);
        return rv;
    }

    @Override
    public int getViewTypeCount() {
        // Two types, matching the two row layouts chosen in getViewAt.
        return 2;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id follows the slot in the list, not a particular book.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public void onEvent(BookDownloadedEvent event) {
        // Refreshes only for these two bookId values; any other id is ignored.
        if (event.bookId == 3 || event.bookId == 1)
            MyLibraryWidgetProvider.notifyDataChanged(context);
    }

    public void onEvent(BookDeletedEvent event) {
        // This and the handlers below ask the provider to refresh only when the event's flag is
        // false; a true flag is ignored.
        if (!event.permanent)
            MyLibraryWidgetProvider.notifyDataChanged(context);
    }

    public void onEvent(BooksDeletedEvent event) {
        if (!event.permanent)
            MyLibraryWidgetProvider.notifyDataChanged(context);
    }

    public void onEvent(BookInfoUpdateEvent event) {
        if (!event.refreshed)
            MyLibraryWidgetProvider.notifyDataChanged(context);
    }

    public void onEvent(BookStateChangedEvent event) {
        if (!event.enabled)
            MyLibraryWidgetProvider.notifyDataChanged(context);
    }

    public void onEvent(BooksStateChangedEvent event) {
        if (!event.enabled)
            MyLibraryWidgetProvider.notifyDataChanged(context);
    }
}
