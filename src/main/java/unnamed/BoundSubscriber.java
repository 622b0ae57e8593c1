/*
 * A BaseSubscriber that keeps the RequestListener it was built with.
 */
package unnamed;

public final class BoundSubscriber extends BaseSubscriber {
    public final RequestListener presenter;

    public BoundSubscriber(RequestListener requestListener) {
        this.presenter = requestListener;
    }
}
