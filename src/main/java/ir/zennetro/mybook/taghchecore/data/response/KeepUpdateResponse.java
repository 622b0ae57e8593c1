/*
 * Extends the library-diff response with system parameters, a notification diff and an unread
 * newsletter count.
 */
package ir.zennetro.mybook.taghchecore.data.response;

import ir.zennetro.mybook.taghchecore.data.netobject.SystemParameters;

public class KeepUpdateResponse extends LibraryDiffResponse{
    public SystemParameters systemParams;
    public NotificationDiff notifDiff;
    public int newsletterUnreadCount;
}
