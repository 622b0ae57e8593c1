/*
 * Adapts a generic request listener to a books-boxes callback. The received value is cast to a
 * wrapper, and failures become a localized server-error string from the communicator's context.
 */
package unnamed;

import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.netobject.BooksBoxesWrapper;

public final class BooksBoxesRequestListener extends RequestListener {

    public final BooksBoxesListener callback;

    public BooksBoxesRequestListener(BooksBoxesListener callback) {
        this.callback = callback;
    }

    @Override
    public void onValue(Object data) {
        // A value of any other type throws ClassCastException here.
        BooksBoxesWrapper wrapper = (BooksBoxesWrapper) data;
        // A null payload counts as an error, so onBooks never receives null.
        if (wrapper == null) {
            callback.onError(Communicator.context.getResources().getString(ResourceIds2.server_error));
        } else {
            callback.onBooks(wrapper);
        }
    }

    @Override
    public void onMessage(String errString) {
        // The incoming error text is dropped; the callback always gets the same server-error
        // string.
        callback.onError(Communicator.context.getResources().getString(ResourceIds2.server_error));
    }
}
