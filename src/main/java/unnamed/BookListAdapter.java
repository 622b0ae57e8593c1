/*
 * Feeds a RecyclerView with a header cell followed by one cell per book, so adapter position p
 * shows books.get(p - 1). Each book gets either an audio card (type 3) or a cover view with an
 * OrderBookPresenter kept as its tag (type 2). onCreateViewHolder builds the views, and
 * onBindViewHolder sets the cover, state and long-click handler. The state shown depends on
 * whether BookManager has the book archived, the current account's status on it, and mode.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.events.BookDeletedEvent;
import ir.zennetro.mybook.taghchecore.events.BooksDeletedEvent;

import java.util.ArrayList;
import java.util.List;

public class BookListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<BookWrapper> books;
    public FragmentActivity activity;
    public int mode;

    /**
     * A null list becomes an empty one, so getItemCount and get never see null. The given list
     * itself is kept, not copied.
     */
    public BookListAdapter(FragmentActivity activity, List<BookWrapper> books, int flags) {
        this.activity = activity;
        this.mode = flags;
        if (books == null) {
            books = new ArrayList<BookWrapper>();
        }
        this.books = books;

    }

    /**
     * Follows the same null rule as the constructor. notifyDataSetChanged makes the RecyclerView
     * rebind every visible row.
     */
    public void setBooks(List<BookWrapper> books) {
        if (books == null)
            books = new ArrayList<BookWrapper>();
        this.books = books;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 1 is the header at position 0, a BookPlaceholderView with no book bound to it.
        if (viewType == 1) {
            BookPlaceholderView view = new BookPlaceholderView(this, viewGroup.getContext());
            BookCoverViewHolder bookCoverViewHolder = new BookCoverViewHolder(view, viewType);
            return bookCoverViewHolder;
        } else if (viewType == 3) {
            // Whether mode equals 4 is evaluated once here, when the holder is made, so a later
            // setMode does not change it for holders already created.
            AudioBookCardView audioBookCardView = new AudioBookCardView(activity);
            audioBookCardView.setActivity((MainActivity) activity);
            AudioBookViewHolder bookCoverViewHolder = new AudioBookViewHolder(audioBookCardView, mode == 4);
            return bookCoverViewHolder;
        } else {
            Object hiddenLayoutParams = BookCoverViewHolder.hiddenLayoutParams;

            // Each type-2 view gets its own OrderBookPresenter, kept as the view's tag.
            OrderBookPresenter presenter = new OrderBookPresenter(activity);
            BookCoverItemView view = new BookCoverItemView(this, activity, presenter);
            view.setTag(presenter);

            BookCoverViewHolder bookCoverViewHolder = new BookCoverViewHolder(view, viewType);
            return bookCoverViewHolder;
        }
    }

    /**
     * Only stores the value. Rows pick it up the next time they are bound, since nothing is
     * notified here.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // One extra item for the header: 3 books give 4 items, and position 2 maps to
        // books.get(1).
        return books.size() + 1;
    }

    public void onEvent(BookDeletedEvent event) {
        refresh();
    }

    public void onEvent(BooksDeletedEvent event) {
        refresh();
    }

    public void refresh() {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The header has nothing to bind.
        if (position == 0)
            return;
        int viewType = viewHolder.getItemViewType();

        if (viewType == 1) {
            // nothing
        } else if (viewType == 3) {
            final AudioBookViewHolder bookCoverViewHolder = (AudioBookViewHolder) viewHolder;
            final BookWrapper book = books.get(position - 1);

            final AudioBookCardView card = bookCoverViewHolder.card;
            card.getPresenter().bind(book);

            card.setCover(CoverLoader.getInstance(activity).getCover(book.id, book.coverUri));

            // Clears the state left by the book this recycled card showed before, so the branches
            // below start from a known state.
            card.resetState();
            if (BookManager.getInstance(activity).isArchived(book.id)) {
                card.showOpen();
            } else {
                // Locked means the current account has status 4 or 5 on the book. Locked in mode
                // 6: status 4 leaves the card plain, otherwise buy is shown. Locked in any other
                // mode: a subscription label flagged by status 4 is shown. Not locked: subscribe
                // is shown.
                int accountId = PreferenceStore2.getInstance(activity).getAccount().id;
                boolean isLocked = book.hasAccountStatus4Or5(accountId);

                if (isLocked) {
                    if (mode == 6) {
                        if (book.hasAccountStatus4(accountId))
                            card.resetState();
                        else
                            card.showBuy();
                    } else
                        card.setSubscriptionLabel(book.hasAccountStatus4(accountId));
                } else
                    card.showSubscribe();
                // Every book that is not archived gets the footer, whichever branch ran above.
                card.showFooter();
            }

            // A new listener is attached on each bind, so a long press acts on the book shown now,
            // not one bound earlier.
            card.setOnLongClickListener(new BookLongClickListener4(this, book));

        } else if (viewType == 2) {
            final BookCoverViewHolder bookCoverViewHolder = (BookCoverViewHolder) viewHolder;
            final BookWrapper book = books.get(position - 1);

            final BookCoverStateView bookCoverView = bookCoverViewHolder.coverView;
            bookCoverView.setCover(CoverLoader.getInstance(activity).getCover(book.id, book.coverUri));

            final OrderBookPresenter presenter = (OrderBookPresenter) bookCoverView.getTag();
            presenter.setButton(bookCoverView);
            // Only the filter-2 case passes true as the third bind argument and uses the type-2
            // style. Filter 1 and every other book get the default.
            if (book.matchesFileFilter(1)) {
                presenter.bind(book, "firstPageLibrary", false, false);
                bookCoverView.applyDefaultStyle();
            } else if (book.matchesFileFilter(2)) {
                presenter.bind(book, "firstPageLibrary", true, false);
                bookCoverView.applyType2Style();
            } else {
                presenter.bind(book, "firstPageLibrary", false, false);
                bookCoverView.applyDefaultStyle();
            }

            // Same state rules as for the audio card above.
            bookCoverView.resetState();
            if (BookManager.getInstance(activity).isArchived(book.id))
                bookCoverView.showOpen();
            else {
                int accountId = PreferenceStore2.getInstance(activity).getAccount().id;
                boolean isLocked = book.hasAccountStatus4Or5(accountId);

                if (isLocked) {
                    if (mode == 6) {
                        if (book.hasAccountStatus4(accountId))
                            bookCoverView.resetState();
                        else
                            bookCoverView.showBuy();
                    } else {
                        bookCoverView.setSubscriptionLabel(book.hasAccountStatus4(accountId));
                    }
                } else
                    bookCoverView.showSubscribe();
                bookCoverView.showFooter();
            }

            // Rebuilt on each bind so the listener carries the current book.
            bookCoverView.setOnLongClickListener(new BookLongClickListener3(this, book));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header. Otherwise the book one place earlier decides: audio
        // books are type 3, all others type 2.
        if (position == 0)
            return 1;
        BookWrapper book = books.get(position - 1);
        if (book.isAudioBook())
            return 3;
        else
            return 2;
    }
}
