/*
 * Event object carrying a position and flags for whether the start came from a bookmark or from
 * the user.
 */
package ir.zennetro.mybook.reader.events;

public class StartReaderEvent {

    public int position;
    public boolean fromBookmark;
    public boolean fromUser;

    public StartReaderEvent (int position, boolean fromBookmark, boolean fromUser) {
        this.position = position;
        this.fromBookmark = fromBookmark;
        this.fromUser = fromUser;
    }
}
