/*
 * Runs a given Runnable once, on the first NetworkConnectedEvent the default greenrobot EventBus
 * delivers after construction, then unregisters itself.
 */
package ir.zennetro.mybook.taghchecore.events;

import de.greenrobot.event.EventBus;

public class NetworkConnectedEventHandler {

    public Runnable callback;

    public NetworkConnectedEventHandler(Runnable callback) {
        this.callback = callback;
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus 2 finds this subscriber method by its onEvent name, and the callback runs before
     * unregistering, so a throwing callback leaves the handler registered.
     */
    public void onEvent(NetworkConnectedEvent event) {
        callback.run();
        unregister();
    }

    public static class NetworkConnectedEvent {
    }
}
