package unnamed;

/**
 * Cancel handle for a boxes request started by Communicator.translateUrl2.
 */
public class BooksBoxesRequestHandle implements CancelableRequest {
    public final BooksBoxesCallback callback;

    public BooksBoxesRequestHandle(BooksBoxesCallback callback) {
        this.callback = callback;
    }

    @Override
    public void cancel() {
        callback.cancelled = true;
    }
}
