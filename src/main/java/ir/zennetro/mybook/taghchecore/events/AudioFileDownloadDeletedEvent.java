/*
 * Carries one download id from the constructor's first argument, exposed as a public field and by
 * a getter.
 */
package ir.zennetro.mybook.taghchecore.events;

public class AudioFileDownloadDeletedEvent {
    public int downloadId;

    public AudioFileDownloadDeletedEvent(int downloadId, int progress) {
        this.downloadId = downloadId;
    }

    public int getDownloadId() {
        return downloadId;
    }
}
