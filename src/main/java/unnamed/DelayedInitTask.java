package unnamed;

/**
 * Runs shortly after the book details adapter is built and asks the server for the full book
 * info, which fills the sections and the first comments.
 */
public class DelayedInitTask implements Runnable {
    public final BookDetailsAdapter adapter;

    public DelayedInitTask(BookDetailsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        BookDetailsAdapter.requestBookInfo(adapter);
    }
}
