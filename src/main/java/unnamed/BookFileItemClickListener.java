/*
 * Moves the running player to a tapped file row. This only happens when the row is interactive and
 * the player service already holds the row's book.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.audioBook.PlayService;
import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.BookFile;

/**
 * Click on a numbered file row: when the player holds the row's book, playback jumps to the start
 * of that file.
 */
public class BookFileItemClickListener implements View.OnClickListener {
    public final BookFileViewHolder holder;

    public BookFileItemClickListener(BookFileViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        BookFile file = BookFileViewHolder.getBookFile(holder);
        if (!BookFileViewHolder.isInteractive(holder) || file == null || holder.activity == null) {
            return;
        }
        PlayService service = MainActivity.getPlayService(holder.activity);
        // A missing service, book, file list or row book, or a different book id, ends the click
        // with no change.
        if (service == null || service.book == null || service.files == null
                || holder.bookWrapper == null || service.book.id != holder.bookWrapper.id) {
            return;
        }
        // The index is looked up in the service's own list by file id. For example, id 42 found at
        // position 3 gives index 3; no match changes nothing.
        for (int i = 0; i < service.files.size(); i++) {
            BookFile candidate = service.files.get(i);
            if (candidate != null && candidate.id == file.id) {
                service.book.lastAudioFileIndex = i;
                service.book.lastAudioFilePosition = 0;
                // Progress is saved as offset 0 of the new file before that file is prepared.
                service.saveProgress(service.book, 0);
                service.prepareCurrentFile(true);
                return;
            }
        }
    }
}
