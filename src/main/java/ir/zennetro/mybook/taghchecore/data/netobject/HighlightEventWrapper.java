package ir.zennetro.mybook.taghchecore.data.netobject;

/**
 * One event of a highlight pull (GET /notes): the highlight with serverId was added or changed
 * (type 0, data holds it) or deleted (type 1), the same values as BookHighlight.state.
 */
public class HighlightEventWrapper {
    public static final int TYPE_UPDATE = 0;
    public static final int TYPE_DELETE = 1;

    public String serverId;
    public int type;
    public HighlightData data;

    public boolean isUpdateType() {
        return type == TYPE_UPDATE && data != null;
    }

    public boolean isDeleteType() {
        return type == TYPE_DELETE;
    }
}
