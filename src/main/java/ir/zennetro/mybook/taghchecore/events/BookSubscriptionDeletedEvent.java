package ir.zennetro.mybook.taghchecore.events;

/**
 * Posted when a book the account held through a subscription is taken back: its records and
 * files are being dropped. The paths are those of the book's file and its streaming file (may be
 * null), so an open reader or player of them can close.
 */
public class BookSubscriptionDeletedEvent {
    public final int bookId;
    public final String filePath;
    public final String streamFilePath;

    public BookSubscriptionDeletedEvent(int bookId, String filePath, String streamFilePath) {
        this.bookId = bookId;
        this.filePath = filePath;
        this.streamFilePath = streamFilePath;
    }
}
