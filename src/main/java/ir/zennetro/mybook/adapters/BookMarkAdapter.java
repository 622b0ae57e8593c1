/*
 * Shows the bookmarks of one book file as single-line rows sorted by page number. The constructor
 * prefers the stored copy of the file from BookManager, falls back to the given file, and copies
 * its bookmarks into a list once; the list is not reloaded afterwards. getView labels each row
 * with its page number and, if present, its title, and attaches a BookmarkClickListener2 for that
 * adapter and position. The static accessors give that listener the host activity and the list.
 */
package ir.zennetro.mybook.adapters;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.taghchecore.data.BookFile;
import ir.zennetro.mybook.taghchecore.data.Bookmark;
import ir.zennetro.presentation.views.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.BookManager;
import unnamed.BookmarkClickListener2;
import unnamed.PersianDigits;
import unnamed.ViewUtils;

/**
 * Bookmarks of a PDF file, in page order, read from the database when the adapter is built; a tap
 * on a row sends the reader to that page.
 */
public class BookMarkAdapter extends BaseAdapter {
    public final FragmentActivity activity;
    public final List<Bookmark> bookmarks = new ArrayList<>();

    public BookMarkAdapter(FragmentActivity activity, BookFile file) {
        this.activity = activity;
        // The file in the arguments is a detached copy; the stored one has the current bookmarks.
        BookFile stored = file == null ? null : BookManager.getInstance(activity).getBookFile(file.getId());
        // When BookManager has no stored copy, the bookmarks of the passed file are used as they
        // are.
        if (stored == null)
            stored = file;
        if (stored != null && stored.getBookmarks() != null) {
            // Each element from getBookmarks is cast to Bookmark, so the collection must hold only
            // bookmarks.
            for (Object bookmark : stored.getBookmarks())
                bookmarks.add((Bookmark) bookmark);
        }
        Collections.sort(bookmarks, new Comparator<Bookmark>() {
            @Override
            public int compare(Bookmark a, Bookmark b) {
                // The comparator is ascending by page: pages 12 and 5 give 7, so page 5 comes
                // first. Collections.sort is stable, so bookmarks on the same page keep their
                // stored order.
                return a.pageNo - b.pageNo;
            }
        });
    }

    public static FragmentActivity getHostActivity(BookMarkAdapter adapter) {
        return adapter.activity;
    }

    public static List<Bookmark> getBookmarks(BookMarkAdapter adapter) {
        return adapter.bookmarks;
    }

    @Override
    public int getCount() {
        return bookmarks.size();
    }

    @Override
    public Object getItem(int position) {
        return bookmarks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return bookmarks.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) convertView;
        if (row == null) {
            row = new TextView(activity);
            int padding = ViewUtils.dpToPx(16, activity);
            row.setPadding(padding, padding, padding, padding);
            // Text is right-aligned whatever the layout direction, with no RTL switch as in the
            // highlight list.
            row.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            row.setSingleLine(true);
            row.setEllipsize(TextUtils.TruncateAt.END);
            row.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.text_size_medium));
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        Bookmark bookmark = bookmarks.get(position);
        String page = "صفحه " + PersianDigits.toPersian(bookmark.pageNo);
        String title = bookmark.getTitle();
        // For example, page 5 with a title shows the page label, then " - ", then the title; a
        // null or blank title shows the page label alone.
        row.setText(hasText(title) ? page + " - " + title : page);
        // A new listener per bind keeps a recycled row tied to its current position.
        row.setOnClickListener(new BookmarkClickListener2(this, position));
        return row;
    }

    public static boolean hasText(String title) {
        return title != null && title.trim().length() > 0;
    }
}
