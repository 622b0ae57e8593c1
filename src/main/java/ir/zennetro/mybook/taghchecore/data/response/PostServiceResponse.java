/*
 * Common base that gives each subclass a session string, a long timestamp and system
 * notifications.
 */
package ir.zennetro.mybook.taghchecore.data.response;

import ir.zennetro.mybook.taghchecore.data.netobject.SystemNotificationWrapper;

public class PostServiceResponse {
    public String session;
    public long timestamp;
    public SystemNotificationWrapper[] systemNotifications;
}
