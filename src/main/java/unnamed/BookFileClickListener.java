package unnamed;

import android.view.View;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.BookFile;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

import java.util.List;

/**
 * Tap on a file row of the book details files tab: plays the book from the start of that file,
 * or opens the player when the file is already the one loaded.
 */
public class BookFileClickListener implements View.OnClickListener {
    public final BookDetailsAdapter adapter;
    public final BookFileViewHolder holder;

    public BookFileClickListener(BookDetailsAdapter adapter, BookFileViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        BookFile file = BookFileViewHolder.getBookFile(holder);
        MainActivity activity = BookDetailsAdapter.getActivity(adapter);
        BookWrapper book = BookDetailsAdapter.getBook(adapter);
        if (file == null || book == null || !BookFileViewHolder.isInteractive(holder))
            return;
        if (activity.isPlayingBook(file.id)) {
            activity.openPlayer();
            return;
        }
        // The player indexes the same list it loads, so the row's file is looked up there.
        List<BookFile> files = book.getAudioFiles();
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i) != null && files.get(i).id == file.id) {
                if (book.lastAudioFileIndex != i) {
                    book.lastAudioFileIndex = i;
                    book.lastAudioFilePosition = 0;
                }
                activity.playBook(book);
                return;
            }
        }
    }
}
