/*
 * Holds the box's books as an array that setBooks replaces as a whole, redrawing every row. Item
 * views are built in code and sized from BooksBoxAdapter's shared cover width and height. Binding
 * then loads each cover URL at those sizes and attaches new click and long-press listeners
 * carrying the book and its position.
 */
package unnamed;

import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.adapters.BooksBoxRecyclerHolder;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.presentation.views.BookCoverImageView;

/**
 * The adapter of a horizontal books box (HorizontalBooksViewHolder): one cover with its title and
 * author per book. A tap opens the book, a long press shows the cover large.
 */
public class ActivityHolder extends RecyclerView.Adapter<BooksBoxRecyclerHolder> {
    public final FragmentActivity activity;
    // Audio book boxes show square covers.
    public final boolean audioBookCover;
    /**
     * Starts empty so getItemCount works before setBooks is first called.
     */
    public BookWrapper[] books = new BookWrapper[0];
    public String source;
    public String listName;

    public ActivityHolder(FragmentActivity activity, boolean audioBookCover) {
        this.activity = activity;
        this.audioBookCover = audioBookCover;
    }

    /** A null array shows an empty row. */
    public void setBooks(BookWrapper[] books, String source, String listName) {
        this.books = books == null ? new BookWrapper[0] : books;
        this.source = source;
        this.listName = listName;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return books.length;
    }

    @Override
    public BooksBoxRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is built here with the ids the holder injects; the holder sizes it from the
        // shared cover size.
        FrameLayout item = new FrameLayout(activity);
        item.setLayoutParams(new RecyclerView.LayoutParams(BooksBoxAdapter.coverWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        BookCoverImageView cover = new BookCoverImageView(activity);
        cover.setId(R.id.books_box_recycler_cover);
        item.addView(cover, new FrameLayout.LayoutParams(BooksBoxAdapter.coverWidth, BooksBoxAdapter.coverHeight));
        // Title and author lines are 20 dp with 13 sp text and 18 dp with 11 sp text; no gravity
        // or margin is set here, so all three children start at the item's top left.
        item.addView(newLine(R.id.books_box_recycler_txt_book_title, 20, 13));
        item.addView(newLine(R.id.books_box_recycler_txt_book_author, 18, 11));
        return new BooksBoxRecyclerHolder(activity, item, audioBookCover);
    }

    public final TextView newLine(int id, int heightDp, int textSp) {
        TextView line = new TextView(activity);
        line.setId(id);
        line.setSingleLine(true);
        line.setEllipsize(android.text.TextUtils.TruncateAt.END);
        line.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSp);
        // Height is a fixed dp value converted to pixels and width fills the item; a single line
        // with an ending ellipsis keeps long titles from growing the row.
        line.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(heightDp, activity)));
        return line;
    }

    @Override
    public void onBindViewHolder(BooksBoxRecyclerHolder holder, int position) {
        BookWrapper book = books[position];
        // Audio covers request a width-by-width image and other books width by height, while the
        // cover view itself is laid out width by height in both cases.
        holder.cover.setCoverUri(Uri.parse(audioBookCover
                ? AppUtils.buildImageUrlWithDefaults(book.coverUri, BooksBoxAdapter.coverWidth, BooksBoxAdapter.coverWidth)
                : AppUtils.buildImageUrlWithDefaults(book.coverUri, BooksBoxAdapter.coverWidth, BooksBoxAdapter.coverHeight)));
        holder.cover.refreshCover();
        holder.txtBookTitle.setText(book.title);
        holder.txtBookAuthor.setText(book.getAuthorLine());
        // Listeners are created on each bind because a recycled holder must not keep the previous
        // book; the position passed is the one at bind time.
        holder.cover.setOnClickListener(new HorizontalBookClickListener(this, holder, book, position));
        holder.cover.setOnLongClickListener(new BookCoverLongClickListener2(this, holder, book));
    }
}
