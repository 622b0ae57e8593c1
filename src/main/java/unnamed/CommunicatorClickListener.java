/*
 * Click handler that first dismisses the dialog held by the given menu listener, then calls
 * Communicator.turnOnQuoteComment2 with that listener's comment id and a ToastingCallback built
 * around this click listener.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.taghchecore.connection.Communicator;

public class CommunicatorClickListener implements View.OnClickListener {
    public final AddCommentMenuClickListener menuClickListener;

    public CommunicatorClickListener(AddCommentMenuClickListener addCommentMenuClickListener) {
        this.menuClickListener = addCommentMenuClickListener;
    }

    @Override
    public void onClick(View v) {
        this.menuClickListener.dialog.dismiss();
        Communicator.turnOnQuoteComment2(this.menuClickListener.comment.id, new ToastingCallback(this));
    }
}
