/*
 * Feeds a sticky-header list of in-book search hits. Callers load hits with setAllItems or replace
 * them with a message via showEmptyMessage. Running the filter then copies allItems into
 * displayItems, which every getter and view method reads. Each hit's pageIndex picks its row kind:
 * 1 is a result with a chapter header, 0 a message row and -1 a no-result row, and getHeaderId
 * groups results by chapterIndex. Row and header holders take their colours and typeface from the
 * theme and typeface given at construction.
 */
package ir.zennetro.mybook.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import java.util.ArrayList;
import java.util.List;

import ir.zennetro.mybook.R;

import unnamed.AppUtils;
import unnamed.EpubController;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import unnamed.HighlightList;
import unnamed.HighlightSource;
import unnamed.HighlightTheme;
import unnamed.ItemClickListener;
import unnamed.PersianDigits;
import android.support.v4.content.ContextCompat;
import unnamed.TextPosition;
import unnamed.TocItem;
import unnamed.TocLookup;
import unnamed.ViewUtils;

public class EpubSearchAdapter extends BaseAdapter implements StickyListHeadersAdapter, Filterable {

    /**
     * Source list that filtering publishes from. displayItems is the copy the list actually shows,
     * so changes to allItems appear only after a filter run.
     */
    public List<EpubController.SearchHit> allItems;
    public List<EpubController.SearchHit> displayItems;
    public LayoutInflater inflater;
    /**
     * Set from audioSearch; it picks the audiobook layouts and routes page numbers through
     * PersianDigits.convert.
     */
    public boolean compactMode;
    public HighlightTheme themeProvider;
    public Context context;
    public Typeface typeface;
    public HighlightSource pageResolver;
    public SearchFilter filter;
    public HighlightList<EpubController.SearchHit> resultSource;

    public EpubSearchAdapter(Context context, int colorAccent, HighlightTheme themeProvider, Typeface typeface, boolean audioSearch, HighlightList<EpubController.SearchHit> resultSource, HighlightSource pageResolver) {
        this.themeProvider = themeProvider;
        this.context = context;
        this.typeface = typeface;
        this.pageResolver = pageResolver;
        this.resultSource = resultSource;
        this.compactMode = audioSearch;
        displayItems = new ArrayList<>();
        allItems = new ArrayList<>();

        inflater = LayoutInflater.from(context);

        this.filter = new SearchFilter();
    }

    @Override
    public int getCount() {
        return displayItems.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public Object getItem(int position) {
        return displayItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The hit's pageIndex doubles as the view type, so ListView recycles result rows only among
     * result rows, which keeps the holder cast in getView valid.
     */
    @Override
    public int getItemViewType(int position) {
        return displayItems.get(position).pageIndex;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SearchItemViewHolder holder;
        if (displayItems.get(position).pageIndex == 1) {

            EpubController.SearchHit item = displayItems.get(position);

            // A recycled result row already carries its SearchItemViewHolder as its tag. Theming
            // was applied when that holder was created, not on each bind.
            if (convertView != null) {
                holder = (SearchItemViewHolder) convertView.getTag();
            } else {
                if (compactMode)
                    convertView = inflater.inflate(R.layout.audiobook_search_item, null, false);
                else
                    convertView = inflater.inflate(R.layout.epub_search_item, null, false);

                holder = new SearchItemViewHolder(convertView);
                convertView.setTag(holder);
            }

            holder.txtName.setText(item.getFirstLocation().text, TextView.BufferType.SPANNABLE);

            int loc;

            // Both modes resolve the page the same way, from the chapter index plus the first
            // location's start timestamp and minor; they differ only in how the number is written.
            if (compactMode) {
                loc = pageResolver.getPagePosition(new TextPosition(item.chapterIndex, item.getFirstLocation().start.timestamp, item.getFirstLocation().start.minor));
                holder.txtPageNo.setText(PersianDigits.convert(loc));
            } else {
                loc = pageResolver.getPagePosition(new TextPosition(item.chapterIndex, item.getFirstLocation().start.timestamp, item.getFirstLocation().start.minor));
                holder.txtPageNo.setText(String.valueOf(loc));
            }

            // A new listener on each bind ties the click to the current item, since recycled rows
            // change items.
            convertView.setOnClickListener(new ItemClickListener(this, item));

        } else if (displayItems.get(position).pageIndex == 0) {

            // Message rows are inflated fresh each time rather than recycled, and the layout's
            // root must be a TextView for the cast below.
            convertView = inflater.inflate(R.layout.epub_message_layout, parent, false);
            TextView message = (TextView) convertView;
            message.setTextColor(themeProvider.getTextColor(context));

            // With an empty or null title, the layout's own text stays.
            if (!AppUtils.isNullOrEmpty(displayItems.get(position).title)) {
                message.setText(displayItems.get(position).title);
            }

            convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.white50));
            convertView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));


        } else if (displayItems.get(position).pageIndex == -1) {

            // The theme background's lightness picks the light or dark no-result layout.
            boolean light = ViewUtils.isLightColor(themeProvider.getBackgroundColor(context));

            if (light)
                convertView = inflater.inflate(R.layout.no_result_message_layout, parent, false);
            else
                convertView = inflater.inflate(R.layout.no_result_message_dark_layout, parent, false);


            convertView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }

        // Any other pageIndex returns the given convertView untouched.
        return convertView;
    }

    /**
     * Binds a result row's views and themes them once at creation. Background, selector, typeface
     * and the text, sub-text and divider colours all come from themeProvider with the adapter's
     * context.
     */
    class SearchItemViewHolder {
        @InjectView(2131297310)
        @Optional
        public TextView txtName;
        @InjectView(R.id.txt_page_no)
        @Optional
        public TextView txtPageNo;
        @InjectView(R.id.divider)
        @Optional
        public View divider;

        public SearchItemViewHolder(View view) {
            ButterKnife.inject(this, view);

            view.setBackgroundColor(themeProvider.getBackgroundColor(context));
            view.setBackgroundDrawable(themeProvider.getSelectorDrawable(context));

            txtName.setTypeface(typeface);
            txtPageNo.setTypeface(typeface);

            txtName.setTextColor(themeProvider.getTextColor(context));
            txtPageNo.setTextColor(themeProvider.getSubTextColor(context));
            divider.setBackgroundColor(themeProvider.getDividerColor(context));
        }
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // Results get a chapter header from the table-of-contents node matching the first
        // location. Hits with no node, and all message rows, get a zero-size unpadded header, so
        // no band is drawn.
        if (displayItems.get(position).getPageIndex() == 1) {

            TocItem item = TocLookup.findNodeForPage(displayItems.get(position).getFirstLocation());
            if (item == null) {
                convertView = inflater.inflate(R.layout.epub_header_layout, parent, false);
                convertView.setPadding(0, 0, 0, 0);
                convertView.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
            } else {
                SearchHeaderViewHolder holder;

                // A zero-size header is built without a tag, so a null tag forces a fresh themed
                // header instead of reusing it.
                if (convertView == null || convertView.getTag() == null) {
                    if (compactMode) {
                        convertView = inflater.inflate(R.layout.audiobook_search_header, null, false);
                    } else {
                        convertView = inflater.inflate(R.layout.epub_search_header, null, false);
                    }

                    holder = new SearchHeaderViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (SearchHeaderViewHolder) convertView.getTag();
                }

                holder.txtName.setText(item.title);

            }
        } else if (displayItems.get(position).getPageIndex() == 0) {
            convertView = inflater.inflate(R.layout.epub_header_layout, parent, false);
            convertView.setPadding(0, 0, 0, 0);
            convertView.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
        } else if (displayItems.get(position).getPageIndex() == -1) {
            convertView = inflater.inflate(R.layout.epub_header_layout, parent, false);
            convertView.setPadding(0, 0, 0, 0);
            convertView.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
        }

        return convertView;
    }

    /**
     * StickyListHeaders puts consecutive rows with equal ids under one header. Results group by
     * chapterIndex, and every non-result row shares -1.
     */
    @Override
    public long getHeaderId(int position) {
        if (displayItems.get(position).pageIndex == 1) {
            return displayItems.get(position).chapterIndex;
        } else
            return -1;
    }

    public void reloadItems() {
        throw null;
    }

    /**
     * A null list becomes an empty one. A non-null list is kept by reference, so showEmptyMessage
     * clearing allItems also empties the caller's list.
     */
    public void setAllItems(final List<EpubController.SearchHit> allItems) {
        this.allItems = allItems == null ? new ArrayList<EpubController.SearchHit>() : allItems;
    }

    /**
     * Types 1 and 2 each replace allItems with one hit holding a localized message, and other
     * types change nothing. displayItems is not touched, so the message shows only after the next
     * filter run.
     */
    public void showEmptyMessage(int messageType) {

        if (messageType == 1) {
            allItems.clear();
            allItems.add(new EpubController.SearchHit(0, context.getString(R.string.episode_search_better_letter_choice_message)));
        } else if (messageType == 2) {
            allItems.clear();
            allItems.add(new EpubController.SearchHit(0, context.getString(R.string.no_matching_text_are_found_message)));
        }
    }

    /**
     * Themes the chapter header once: sub-text colour, plus a background derived from the theme
     * background by factor 1.45 when it is light and 0.85 when it is dark.
     */
    class SearchHeaderViewHolder {
        @InjectView(2131297308)
        @Optional
        public TextView txtName;

        public SearchHeaderViewHolder(View view) {
            ButterKnife.inject(this, view);
            txtName.setTypeface(typeface);

            txtName.setTextColor(themeProvider.getSubTextColor(view.getContext()));
            txtName.setBackgroundColor(ViewUtils.isLightColor(themeProvider.getBackgroundColor(view.getContext()))
                    ?
                    ViewUtils.adjustBrightness(themeProvider.getBackgroundColor(view.getContext()), 1.45f)
                    :
                    ViewUtils.adjustBrightness(themeProvider.getBackgroundColor(view.getContext()), 0.85f));
        }
    }

    /**
     * As Filter arranges, performFiltering runs off the UI thread and publishResults runs on it.
     */
    private class SearchFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // The constraint's text is not matched. Any non-null constraint calls reloadItems and
            // then hands back allItems itself, while a null constraint leaves values null and
            // count 0.
            if (constraint != null) {

                reloadItems();

                filterResults.values = allItems;
                filterResults.count = allItems.size();
            }

            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // The result list is allItems, so it is copied into displayItems rather than stored.
            // Null or empty results show one placeholder hit instead of an empty list.
            if (results.values != null && results.count > 0) {

                displayItems.clear();
                displayItems.addAll((List<EpubController.SearchHit>) results.values);
                notifyDataSetChanged();
            } else {
                displayItems.clear();
                displayItems.add(new EpubController.SearchHit(0));
                notifyDataSetChanged();
            }


        }
    }
}
