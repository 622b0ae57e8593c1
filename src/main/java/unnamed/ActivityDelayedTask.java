/*
 * Runs on the activity's behalf: it first calls MainActivity.forwardRestriction with the flags
 * true and false, then shows a string-resource message only when showMessage was set.
 */
package unnamed;

import ir.zennetro.mybook.core.MainActivity;

public class ActivityDelayedTask implements Runnable {

    public final MainActivity activity;
    public final boolean showMessage;

    public ActivityDelayedTask(MainActivity activity, boolean showMessage) {
        this.activity = activity;
        this.showMessage = showMessage;
    }

    @Override
    public void run() {
        MainActivity.forwardRestriction(activity, true, false);
        if (showMessage)
            StringUtils.showMessage(activity, 2131755122, activity, 0);
    }
}
