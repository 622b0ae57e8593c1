package unnamed;

/**
 * Reloads the owner for mode 0 and refreshes the filtered list otherwise. The target must be a
 * FilteredBooksAddListener, or the cast fails.
 */
public class PageUpdateTask implements Runnable {
    public final BooksBoxAddListener target;

    public PageUpdateTask(BooksBoxAddListener booksBoxAddListener) {
        this.target = booksBoxAddListener;
    }

    @Override
    public void run() {
        int type = this.target.mode;
        FilteredBooksAddListener listener = (FilteredBooksAddListener) this.target;
        if (type == 0) {
            listener.owner.reload();
        } else {
            FilteredBooksFragment.refreshOf(listener.owner);
        }
    }
}
