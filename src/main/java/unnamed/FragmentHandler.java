/*
 * Handles message code 2 by resuming the activity's fragments and then running their pending
 * transactions. Every other code goes to Handler's default handling, which does nothing unless
 * overridden.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

public class FragmentHandler extends Handler {
    public final FragmentActivity activity;


    public FragmentHandler(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 2) {
            super.handleMessage(msg);
        } else {
            ((FragmentActivity) activity).onResumeFragments();
            this.activity.mFragments.execPendingActions();
        }
    }
}
