/*
 * Loads every highlight of one book from BookManager and shows them as list rows, each with a
 * colour bar, a note or chapter label, and a page number. The constructor fills items and sizes
 * the itemHeights cache to match. It then scans the ordered highlights once to set initialPosition
 * from the reader's current place. getView builds a row with three children, or reuses one, and
 * reads them back by index (mark, text, page). It then binds the current highlight, attaches a
 * fresh click listener and pins the row to its cached measured height. items and itemHeights are
 * shared by position, so both must always be the same length.
 */
package ir.zennetro.mybook.adapters;

import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.taghchecore.data.BookHighlight;
import ir.zennetro.presentation.views.TextView;

import unnamed.BookManager;
import unnamed.HighlightColorSet;
import unnamed.HighlightList;
import unnamed.HighlightSource;
import unnamed.HighlightTheme;
import unnamed.PageLocation;
import unnamed.PersianDigits;
import unnamed.TextPosition;
import unnamed.ViewUtils;

/**
 * The highlights of a book in reading order, each row a colour mark in the highlight's colour,
 * its note (or its chapter) and its page; a tap hands the highlight to the listener. The list
 * opens at the first highlight at or after the reader's current place (initialPosition).
 */
public class BookHighlightAdapter extends android.widget.BaseAdapter {
    public final FragmentActivity activity;
    public final HighlightTheme theme;
    public final Typeface typeface;
    public final boolean rtl;
    public final HighlightList<BookHighlight> listener;
    public final HighlightSource pages;
    public final HighlightColorSet colors;
    public BookHighlight[] items;
    /** Measured row heights, by position; zero until measured, cleared on a configuration change. */
    public int[] itemHeights;
    /**
     * Stays 0 when current is null, or when no highlight lies at or after the reader, for example
     * a reader already past the last highlight.
     */
    public int initialPosition = 0;

    public BookHighlightAdapter(FragmentActivity activity, int bookId, HighlightTheme theme, Typeface typeface, boolean rtl,
                                HighlightList<BookHighlight> listener, PageLocation current, HighlightSource pages, HighlightColorSet colors) {
        this.activity = activity;
        this.theme = theme;
        this.typeface = typeface;
        this.rtl = rtl;
        this.listener = listener;
        this.pages = pages;
        this.colors = colors;
        items = BookManager.getInstance(activity).getHighlights(bookId);
        // One slot per highlight, all zero at first; if items is ever replaced, this array has to
        // be resized too, or getView's bounds check silently skips caching for the extra
        // positions.
        itemHeights = new int[items.length];
        if (current != null) {
            // getHighlights returns them in reading order: chapter, then start atom.
            for (int i = 0; i < items.length; i++) {
                BookHighlight h = items[i];
                // A highlight qualifies if it is in a later chapter, or in the same chapter and
                // starts at or after the reader. For example, with current chapter 2 and start
                // timestamp 500, a highlight at chapter 2 atom 480 is passed over, chapter 2 atom
                // 520 is chosen, and anything in chapter 3 is chosen. A null current.start makes
                // the first highlight of the current chapter qualify.
                if (h.getChapterIndex() > current.chapterIndex || (h.getChapterIndex() == current.chapterIndex
                        && (current.start == null || h.getStartAtomId() >= current.start.timestamp))) {
                    initialPosition = i;
                    break;
                }
            }
        }
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return items[position].getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is assumed to be one of this adapter's own rows, so the cast and the
        // child indexes below hold.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setLayoutDirection(rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
            int padding = ViewUtils.dpToPx(16, activity);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // The mark, the text and the page are added in this order; the lookups by child index
            // 0, 1 and 2 below depend on it.
            View mark = new View(activity);
            LinearLayout.LayoutParams markParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx(4, activity), ViewUtils.dpToPx(32, activity));
            markParams.setMarginEnd(ViewUtils.dpToPx(12, activity));
            row.addView(mark, markParams);

            TextView text = new TextView(activity);
            text.setTypeface(typeface);
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.text_size_medium));
            text.setMaxLines(3);
            // A width of 0 with weight 1 gives the text all the space left between the fixed-width
            // mark and the wrap-content page number.
            row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

            TextView page = new TextView(activity);
            page.setTypeface(typeface);
            page.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.text_size_small));
            row.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        final BookHighlight highlight = items[position];
        View mark = row.getChildAt(0);
        TextView text = (TextView) row.getChildAt(1);
        TextView page = (TextView) row.getChildAt(2);

        if (theme != null) {
            int[] palette = theme.getHighlightColors();
            if (palette != null && palette.length > 0)
                mark.setBackgroundColor(palette[Math.max(0, Math.min(highlight.getColorIndex(), palette.length - 1))]);
            text.setTextColor(theme.getTitleColor(activity));
            page.setTextColor(theme.getPageNoColor(activity));
        }
        String note = highlight.note;
        // The chapter index is zero-based, so chapter index 0 is shown as 1.
        int chapter = highlight.getChapterIndex() + 1;
        // A null note, or one that is only whitespace, falls back to the chapter label; in RTL
        // mode the chapter number is written in Persian digits.
        text.setText(note != null && note.trim().length() > 0 ? note
                : "فصل " + (rtl ? PersianDigits.toPersian(chapter) : String.valueOf(chapter)));
        if (pages != null) {
            int pageNo = pages.getPagePosition(new TextPosition(highlight.getChapterIndex(), highlight.getStartAtomId(), highlight.startOffset));
            page.setText(rtl ? PersianDigits.format(pageNo) : String.valueOf(pageNo));
            // A page number of 0 or less is hidden with INVISIBLE rather than GONE, so the column
            // keeps its space and the text width stays the same across rows.
            page.setVisibility(pageNo > 0 ? View.VISIBLE : View.INVISIBLE);
        } else
            page.setVisibility(View.INVISIBLE);

        // A new listener is set on every bind so that a recycled row reports its current
        // highlight, not the one it showed before.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onItemSelected(highlight);
            }
        });

        // A measured height is kept as the row's minimum, so rows do not jump while page numbers
        // are being worked out; onConfigurationChanged clears the cache.
        if (position < itemHeights.length) {
            // Only a row that has not been measured yet is measured; after that the cached value
            // is reused until the cache is cleared.
            if (itemHeights[position] == 0) {
                // The minimum height left on a recycled row by another position is cleared first,
                // so it does not inflate this row's measurement.
                row.setMinimumHeight(0);
                // The width is capped at the list's width and the height is unconstrained, so the
                // text wraps as it will on screen, up to three lines.
                row.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
                itemHeights[position] = row.getMeasuredHeight();
            }
            row.setMinimumHeight(itemHeights[position]);
        }
        return row;
    }
}
