/*
 * Runs owner.dispatch for messages whose what is 0, with obj cast to MessageQueue.MessageData.
 * Other codes return false, so the Handler's own handleMessage runs for them.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class MessageHandlerCallback implements Handler.Callback {
    public final MessageQueue owner;

    public MessageHandlerCallback(MessageQueue owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                owner.dispatch((MessageQueue.MessageData)msg.obj);
                return true;
            }
            default:
                return false;
        }
    }
}
