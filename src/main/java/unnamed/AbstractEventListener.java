/*
 * Abstract event listener: subclasses must implement handleEvent, and the flagged variant ignores
 * calls unless overridden.
 */
package unnamed;

public abstract class AbstractEventListener extends EventListenerBase {
    public abstract void handleEvent(ListenerEvent event);

    public void handleEventWithFlag(ListenerEvent event, Boolean flag) {
    }
}
