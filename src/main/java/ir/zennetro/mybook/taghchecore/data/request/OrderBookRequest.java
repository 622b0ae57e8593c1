/*
 * Describes a book order: the session, book id, flags and a list string. The shorter constructors
 * chain down to the full one, which reads the session from preferences and sets foreign itself.
 * The class is Serializable, with a public key string and a fixed serialVersionUID for passing
 * instances around.
 */
package ir.zennetro.mybook.taghchecore.data.request;

import android.content.Context;

import java.io.Serializable;

import unnamed.AppUtils;

public class OrderBookRequest extends GenericRequest implements Serializable {

    public static final String BUNDLE_KEY = "ir.zennetro.mybook.ORDER_BOOK_REQUEST";
    /**
     * Kept fixed so instances serialized earlier still deserialize after compatible changes to the
     * class.
     */
    public static final long serialVersionUID = 4039015300689436572L;

    public int     bookId;
    public boolean preview;
    public boolean isSubscription;
    public boolean alreadyDownloaded;
    public String  list;
    public boolean foreign;

    /**
     * Each shorter constructor passes false for the next missing flag, and the last fills list
     * with an empty string.
     */
    public OrderBookRequest(Context ctx, int bookId, boolean preview) {
        this(ctx, bookId, preview, false);
    }

    public OrderBookRequest(Context ctx, int bookId, boolean preview, boolean isSubscription) {
        this(ctx, bookId, preview, isSubscription, false);
    }

    public OrderBookRequest(Context ctx, int bookId, boolean preview, boolean isSubscription,
            boolean alreadyDownloaded) {
        this(ctx, bookId, preview, isSubscription, alreadyDownloaded, "");
    }

    public OrderBookRequest(Context ctx, int bookId, boolean preview, boolean isSubscription,
            boolean alreadyDownloaded, String list) {
        super(ctx);
        this.bookId = bookId;
        this.preview = preview;
        this.isSubscription = isSubscription;
        this.alreadyDownloaded = alreadyDownloaded;
        // foreign comes from AppUtils.isRestricted at construction, not from the caller, so it
        // reflects that moment.
        this.foreign = AppUtils.isRestricted();
        this.list = list;
    }

}
