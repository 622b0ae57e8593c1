/*
 * Callback that receives either a single text message or a varargs batch of EventItem objects.
 */
package unnamed;

public interface MessageCallback {
    void onMessage(String message);

    void onEvents(EventItem... events);

}
