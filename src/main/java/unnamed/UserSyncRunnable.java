package unnamed;

import de.greenrobot.event.EventBus;

import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.events.LoggedInEvent;

/**
 * Follow-up of a successful login: announces it (LoggedInEvent) and requests the library changes
 * since the stored library version of the current account.
 */
public class UserSyncRunnable implements Runnable {
    public final ServerResponseCallback holder;

    public UserSyncRunnable(ServerResponseCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new LoggedInEvent());
        // The null second argument means no callback receives the result here.
        Communicator.getLibraryDiff(PreferenceStore2.getInstance(this.holder.context).getAccount().getLibraryVersion(), null);
    }
}
