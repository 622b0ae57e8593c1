package unnamed;

/**
 * Reloads the owner at offset 0 and refreshes the filtered list otherwise. The target must be a
 * BooksBoxAddListener, or the cast fails.
 */
public class PageUpdateTask implements Runnable {
    public final PagedBooksLoader target;

    public PageUpdateTask(PagedBooksLoader booksBoxAddListener) {
        this.target = booksBoxAddListener;
    }

    @Override
    public void run() {
        int type = this.target.offset;
        BooksBoxAddListener listener = (BooksBoxAddListener) this.target;
        if (type == 0) {
            listener.owner.reload();
        } else {
            FilteredBooksFragment.refreshOf(listener.owner);
        }
    }
}
