/*
 * On click, sends the clicked view's tag text, trimmed, to Communicator.changeNickname, and a
 * CommentSendCallback built from this listener receives the result; the view needs a non-null tag.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.SendCommentFragment;
import ir.zennetro.mybook.taghchecore.connection.Communicator;

public class SendCommentClickListener implements View.OnClickListener {
    public final SendCommentFragment fragment;

    public SendCommentClickListener(SendCommentFragment sendCommentFragment) {
        this.fragment=sendCommentFragment;
    }

    @Override
    public void onClick(View view) {
        Communicator.changeNickname(view.getTag().toString().trim(),new CommentSendCallback(this));
    }
}
