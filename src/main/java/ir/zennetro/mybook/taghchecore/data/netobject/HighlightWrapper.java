package ir.zennetro.mybook.taghchecore.data.netobject;

import ir.zennetro.mybook.taghchecore.data.BookHighlight;

import java.io.Serializable;

/**
 * One local highlight in a push (POST /notes). localId and bookId come back in the response's
 * HighlightIdMap, so the new server id can be stored on the right highlight.
 */
public class HighlightWrapper implements Serializable {
    public static final long serialVersionUID = 1L;

    public String localId;
    public String serverId;
    public int bookId;
    public HighlightData data;

    public HighlightWrapper() {
    }

    public HighlightWrapper(BookHighlight highlight) {
        localId = highlight.getLocalId();
        serverId = highlight.getServerId();
        if (highlight.getBook() != null)
            bookId = highlight.getBook().getId();
        data = new HighlightData(highlight);
    }
}
