/*
 * Posts an event saying that one audio file download was deleted, built from a download item that
 * the owning manager resolves into its book and file ids.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import ir.zennetro.mybook.taghchecore.events.AudioFileDownloadDeletedEvent;

public class AudioDeletedRunnable implements Runnable {
    public final BookDownloadManager2 owner;
    public final DownloadItem file;

    public AudioDeletedRunnable(BookDownloadManager2 manager2, DownloadItem file) {
        this.owner = manager2;
        this.file = file;
    }

    @Override
    public void run() {
        // Both ids come from the manager at the moment the runnable runs, not when it is created.
        EventBus.getDefault().post(new AudioFileDownloadDeletedEvent(owner.getItemBookId(file), owner.getFileId(file)));
    }
}
