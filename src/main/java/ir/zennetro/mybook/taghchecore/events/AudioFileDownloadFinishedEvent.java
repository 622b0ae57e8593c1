package ir.zennetro.mybook.taghchecore.events;

/**
 * Posted when one file of an audio book has finished downloading.
 */
public class AudioFileDownloadFinishedEvent {
    public int bookId;
    public int fileId;

    public AudioFileDownloadFinishedEvent(int bookId, int fileId) {
        this.bookId = bookId;
        this.fileId = fileId;
    }

    public int getBookId() {
        return bookId;
    }

    public int getFileId() {
        return fileId;
    }
}
