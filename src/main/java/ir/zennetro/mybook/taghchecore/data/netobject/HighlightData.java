package ir.zennetro.mybook.taghchecore.data.netobject;

import ir.zennetro.mybook.taghchecore.data.BookHighlight;

import java.io.Serializable;
import java.util.Date;

/**
 * The synced part of a highlight (the BookHighlight fields marked @ServerField that describe it):
 * its range in the chapter, colour, note and creation date.
 */
public class HighlightData implements Serializable {
    public static final long serialVersionUID = 1L;

    public int chapterIndex;
    public long startAtomId;
    public int startOffset;
    public long endAtomId;
    public int endOffset;
    public int colorIndex;
    public String note;
    public Date creationDate;

    public HighlightData() {
    }

    public HighlightData(BookHighlight highlight) {
        chapterIndex = highlight.getChapterIndex();
        startAtomId = highlight.getStartAtomId();
        startOffset = highlight.getStartOffset();
        endAtomId = highlight.getEndAtomId();
        endOffset = highlight.getEndOffset();
        colorIndex = highlight.getColorIndex();
        note = highlight.getNote();
        creationDate = highlight.getCreationDate();
    }
}
