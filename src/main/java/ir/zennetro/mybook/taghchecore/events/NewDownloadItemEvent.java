/*
 * Pairs a book id with a file id, both given to the constructor.
 */
package ir.zennetro.mybook.taghchecore.events;

public class NewDownloadItemEvent {
    public int bookId;
    public int fileId;

    public NewDownloadItemEvent(int bid, int fid) {
        this.bookId = bid;
        this.fileId = fid;
    }
}
