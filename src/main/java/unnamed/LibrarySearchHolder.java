/*
 * Draws library search results as cells built in code. getItemView reuses a recycled cell or makes
 * one through createCell, keeps a holder in its tag, then fills the cover, title and author from
 * the book and attaches tap and long-press listeners bound to that book.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.fragments.LibrarySearchFragment;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.presentation.views.BookCoverImageView;
import ir.zennetro.presentation.views.TextView;

import java.util.List;

/**
 * Grid of library search results: each cell shows the cover, the title with the query marked and
 * the authors. A tap opens the book or its details, a long press the cloud options.
 */
public class LibrarySearchHolder extends QuoteListProvider<BookWrapper> {
    public final LibrarySearchFragment fragment;

    /**
     * The sections and selected index go to the base provider, which getSelectedSection later
     * reads to size each cell.
     */
    public LibrarySearchHolder(LibrarySearchFragment fragment, Context context, List<ItemLayoutInfo> sections, int selectedIndex) {
        super(context, sections, selectedIndex);
        this.fragment = fragment;
    }

    @Override
    public View getItemView(BookWrapper book, View convertView, int position, int viewType, ViewGroup parent) {
        View cell = convertView;
        // Only a new cell gets a holder; a recycled cell keeps the holder already stored in its
        // tag.
        if (cell == null) {
            cell = createCell();
            cell.setTag(new LibrarySearchFragment.ViewHolder(cell));
        }
        LibrarySearchFragment.ViewHolder holder = (LibrarySearchFragment.ViewHolder) cell.getTag();
        holder.bookCoverImageView.setCover(CoverLoader.getInstance(context).getCover(book.id, book.coverUri));
        String query = fragment.query;
        // The title is marked only when it exists and the query is non-empty; otherwise the plain
        // title is set, which may be null.
        if (book.title != null && !TextUtils.isEmpty(query)) {
            holder.bookCoverTitle.setText(fragment.highlightMatches(book.title, query));
        } else {
            holder.bookCoverTitle.setText(book.title);
        }
        holder.bookCoverAuthor.setText(book.getAuthorLine());
        // Listeners are replaced on every bind, so a recycled cell acts on the book it now shows
        // and not on an earlier one.
        cell.setOnClickListener(new LibrarySearchClickListener(this, book));
        cell.setOnLongClickListener(new LibrarySearchLongClickListener(this, book));
        return cell;
    }

    /** Cover (1.48 times as tall as wide), then title and authors on a line each. */
    public final View createCell() {
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        ItemLayoutInfo section = getSelectedSection();
        // Without a selected section the cell fills its parent; otherwise widthDp is mapped to
        // pixels for that section.
        int width = section == null ? ViewGroup.LayoutParams.MATCH_PARENT : section.mapValueToPx(context, widthDp);

        BookCoverImageView cover = new BookCoverImageView(context);
        cover.setId(R.id.image_view);
        cell.addView(cover, new LinearLayout.LayoutParams(width,
                width > 0 ? (int) (width * 1.48f) : ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView title = new TextView(context);
        title.setId(R.id.title_txt);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        cell.addView(title, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView author = new TextView(context);
        author.setId(R.id.author_txt);
        author.setSingleLine(true);
        author.setEllipsize(TextUtils.TruncateAt.END);
        cell.addView(author, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return cell;
    }
}
