package ir.zennetro.mybook.taghchecore.data.netobject;

/**
 * Pairs a pushed highlight's localId with the serverId the server gave or removed.
 */
public class HighlightIdMap {
    public String localId;
    public String serverId;
    public int bookId;
}
