/*
 * Runnable that, when run, throws an AssertionError whose text ends with the what code of the
 * stored Message.
 */
package unnamed;

import android.os.Message;

public class UnhandledStatsRunnable implements Runnable {

    public final Message message;

    public UnhandledStatsRunnable(Stats.StatsHandler owner, Message message) {
        this.message = message;
    }

    @Override
    public void run() {
        throw new AssertionError("Unhandled stats message." + message.what);
    }
}
