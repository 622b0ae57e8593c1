/*
 * On click, shows the owner activity's simple loading indicator, then calls
 * Communicator.turnOffQuoteComment2 for the owner's comment id with a CommentErrorCallback built
 * on this listener.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.taghchecore.connection.Communicator;

public class QuoteCommentOffClickListener implements View.OnClickListener {

    public final CommentMenuClickListener owner;

    public QuoteCommentOffClickListener(CommentMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.activity.showLoadingSimple();
        Communicator.turnOffQuoteComment2(
                owner.comment.id,
                new CommentErrorCallback(this)
        );
    }
}
