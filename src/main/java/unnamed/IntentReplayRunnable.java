/*
 * When run, feeds the activity's current intent back into MainActivity.onNewIntent, so that intent
 * is handled again.
 */
package unnamed;

import ir.zennetro.mybook.core.MainActivity;

public class IntentReplayRunnable implements Runnable {
    public final MainActivity activity;

    public IntentReplayRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.onNewIntent(this.activity.getIntent());
    }
}
