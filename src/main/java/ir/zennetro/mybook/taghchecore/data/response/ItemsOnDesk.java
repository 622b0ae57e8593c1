package ir.zennetro.mybook.taghchecore.data.response;

/**
 * A subscription book on the user's desk (SubscriptionInfo.itemsOnDesk).
 */
public class ItemsOnDesk {
    public int bookId;

    public ItemsOnDesk() {
    }

    public ItemsOnDesk(int bookId) {
        this.bookId = bookId;
    }
}
