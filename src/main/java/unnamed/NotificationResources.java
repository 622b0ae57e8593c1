/*
 * Holds one integer resource id constant, set in a static initializer.
 */
package unnamed;

public final class NotificationResources {

    public static final int status_bar_notification_info_overflow;

    static {
        status_bar_notification_info_overflow = 2131755684;
    }
}
