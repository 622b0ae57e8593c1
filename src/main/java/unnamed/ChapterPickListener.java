package unnamed;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;
import ir.zennetro.mybook.taghchecore.data.netobject.ReadingWrapper;

import java.util.ArrayList;

/**
 * Jumps the reader to a reading chosen from the history dialog, then closes the dialog.
 */
public class ChapterPickListener implements ReadingHistoryDialog.OnReadingSelectedListener {
    public final ReadingHistoryOpener owner;
    public final ReadingHistoryDialog dialog;
    public final ArrayList<ReadingWrapper> readings;

    public ChapterPickListener(ReadingHistoryOpener owner, ArrayList<ReadingWrapper> readings, ReadingHistoryDialog dialog) {
        this.owner = owner;
        this.readings = readings;
        this.dialog = dialog;
    }

    @Override
    public void onReadingSelected(int itemIndex) {
        // itemIndex must be a valid index into readings. The saved page is overwritten before any
        // pending jump is cleared and the position is restored.
        EpubReaderActivity.getBookFile(owner.activity).book.epubLastReadPage = readings.get(itemIndex).position;
        EpubReaderActivity.clearPendingJump(owner.activity);
        EpubReaderActivity.restoreReadingPosition(owner.activity);
        dialog.dismiss();
    }
}
