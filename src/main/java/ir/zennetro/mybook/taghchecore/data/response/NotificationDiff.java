/*
 * Pairs a notification array with a long version number, and is nested in the login and
 * keep-update responses.
 */
package ir.zennetro.mybook.taghchecore.data.response;

import ir.zennetro.mybook.taghchecore.data.NotificationWrapper;

public class NotificationDiff {
    public long notificationVersionNumber;
    public NotificationWrapper[] notifications;
}
