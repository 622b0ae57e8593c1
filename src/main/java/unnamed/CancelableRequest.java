package unnamed;

/**
 * Handle of a request in flight; cancelling it keeps its result from reaching the listener.
 */
public interface CancelableRequest {
    void cancel();
}
