/*
 * Holds one NotificationWrapper reference, set from the constructor argument and read from the
 * public field.
 */
package ir.zennetro.mybook.taghchecore.events;

import ir.zennetro.mybook.taghchecore.data.NotificationWrapper;

public class CreateNotifEvent {
    public NotificationWrapper notification;

    public CreateNotifEvent(NotificationWrapper not) {
        this.notification = not;
    }
}
