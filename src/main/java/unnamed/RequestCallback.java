package unnamed;

/**
 * Result of a server request: the success message, or the error text. onError and onFailure are
 * one outcome under two names (callers and implementers use both), so each forwards to the other;
 * an implementer overrides one of them.
 */
public interface RequestCallback {
    void onSuccess(String message);

    default void onError(String message) {
        onFailure(message);
    }

    default void onFailure(String message) {
        onError(message);
    }
}
