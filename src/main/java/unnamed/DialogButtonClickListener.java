/*
 * Click handler shared by an AlertController's three buttons. It sends a copy of the message set
 * for the clicked button, then posts a message with what 1 and the dialog to the controller's
 * handler.
 */
package unnamed;

import android.os.Message;
import android.support.v7.app.AlertController;
import android.view.View;

public class DialogButtonClickListener implements View.OnClickListener {
    public final AlertController alertController;

    public DialogButtonClickListener(AlertController alertController) {
        this.alertController = alertController;
    }

    @Override
    public void onClick(View v) {
        // Message.obtain(Message) returns a copy, so the stored template stays usable for later
        // clicks.
        Message m = null;
        if(v == this.alertController.mButtonPositive && this.alertController.mButtonPositiveMessage != null) {
            m = Message.obtain(this.alertController.mButtonPositiveMessage);
        } else if(v == this.alertController.mButtonNegative && this.alertController.mButtonNegativeMessage != null) {
            m = Message.obtain(this.alertController.mButtonNegativeMessage);
        } else if(v == this.alertController.mButtonNeutral && this.alertController.mButtonNeutralMessage != null) {
            m = Message.obtain(this.alertController.mButtonNeutralMessage);
        }

        if(m != null) {
            m.sendToTarget();
        }

        // Runs on every click, including a view that matches no button or a button with no message
        // set.
        this.alertController.mHandler.obtainMessage(1, this.alertController.mDialog).sendToTarget();
    }
}
