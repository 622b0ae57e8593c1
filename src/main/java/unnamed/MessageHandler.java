/*
 * Handles image-loading messages on the given looper, choosing the action by the message's what
 * code. Batches of ImageAction are resumed, a single ImageAction is cancelled, and batches of
 * ImageTask are completed, each through its own loader.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

public final class MessageHandler extends Handler {
    public MessageHandler(Looper looper) {
        super(looper);
    }

    @Override public void handleMessage(Message msg) {
        switch (msg.what) {
            // Code 13 carries a List of ImageAction; each one goes back to its loader's
            // resumeAction in list order.
            case 13: {
                List<ImageAction> batch = (List<ImageAction>) msg.obj;
                for (int i = 0, n = batch.size(); i < n; i++) {
                    ImageAction action = batch.get(i);
                    action.loader.resumeAction(action);
                }
                break;
            }
            // Code 3 carries one ImageAction whose target was collected. It is logged when the
            // loader has logging on, then its request is cancelled by target.
            case 3: {
                ImageAction action = (ImageAction) msg.obj;
                if (action.loader.loggingEnabled) {
                    DebugLog.log("Main", "canceled", action.request.getLogId(), "target got garbage collected");
                }
                ImageLoader.cancelExistingRequest(action.loader, action.getTarget());
                break;
            }
            case 8: {
                List<ImageTask> batch = (List<ImageTask>) msg.obj;
                for (int i = 0, n = batch.size(); i < n; i++) {
                    ImageTask task = batch.get(i);
                    task.loader.complete(task);
                }
                break;
            }
            // Any other code throws AssertionError, so senders may use only 13, 3 or 8.
            default:
                throw new AssertionError(
                        StringUtils.newBuilder("Unknown handler message received: ").append(msg.what).toString());
        }
    }
}
