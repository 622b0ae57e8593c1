/*
 * Applies a reading position picked in the history dialog. The chosen entry's position becomes the
 * book's last-read page, the reader jumps there, and the dialog closes.
 */
package unnamed;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;
import ir.zennetro.mybook.taghchecore.data.netobject.ReadingWrapper;

import java.util.ArrayList;

public class ChapterPickListener implements ReadingHistoryDialog.OnReadingSelectedListener {
    public final ReadingPositionCallback owner;
    public final ReadingHistoryDialog dialog;
    public final ArrayList<ReadingWrapper> readings;

    public ChapterPickListener(ReadingPositionCallback owner, ArrayList<ReadingWrapper> readings, ReadingHistoryDialog dialog) {
        this.owner = owner;
        this.readings = readings;
        this.dialog = dialog;
    }

    @Override
    public void onReadingSelected(int itemIndex) {
        // itemIndex must lie within readings. The position is stored on the book first, then the
        // jump is remembered, then the position is restored, in that order.
        EpubReaderActivity.getBookFile(owner.readerActivity).book.epubLastReadPage = readings.get(itemIndex).position;
        EpubReaderActivity.rememberJumpPosition(owner.readerActivity);
        EpubReaderActivity.restoreReadingPosition(owner.readerActivity);
        dialog.dismiss();
    }
}
