/*
 * Handler that runs the Runnable carried in msg.obj for messages whose what is 1000, skipping a
 * null obj; other codes do nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import ir.zennetro.presentation.views.SwitchButton;

public class RunnableDispatchHandler extends Handler {
    public RunnableDispatchHandler(SwitchButton button) {
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                if (msg.obj != null) {
                    ((Runnable) msg.obj).run();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
