package unnamed;

/**
 * Run when the user cancels the loading view of a paragraph link: the TranslateUrl request is
 * cancelled, so its result never reaches the presenter.
 */
public class BooksBoxesCancelListener implements Runnable {
    public final BooksBoxesOwner owner;
    public final CancelableRequest request;

    public BooksBoxesCancelListener(BooksBoxesOwner owner, CancelableRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void run() {
        // Null when the request could not start (no network or a bad url).
        if (request != null)
            request.cancel();
    }
}
