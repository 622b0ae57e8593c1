package unnamed;

import android.view.View;

import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.request.SendQuoteCommentRequest;
import ir.zennetro.mybook.fragments.QuoteCommentsListFragment;

/**
 * The send button of the reply box: posts the typed comment on the quote. The inputs stay disabled
 * and the progress shows until QuoteCommentCallback gets the answer.
 */
public class QuoteCommentsFragmentHolder implements View.OnClickListener {
    public final QuoteCommentsListFragment fragment;

    public QuoteCommentsFragmentHolder(QuoteCommentsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String comment = fragment.txtComment.getText().toString().trim();
        // Nothing is sent for an empty box or while another reply is on its way; an incomplete
        // account is sent to complete it first.
        if (comment.length() == 0 || fragment.isReplying || !AppUtils.isAccountComplete(fragment.activity))
            return;
        fragment.isReplying = true;
        fragment.btnReply.setEnabled(false);
        fragment.btnReply.setVisibility(View.INVISIBLE);
        fragment.txtComment.setEnabled(false);
        fragment.progressReply.setVisibility(View.VISIBLE);
        Communicator.sendQuoteComment2(new SendQuoteCommentRequest(fragment.activity, fragment.quote.id, comment),
                new QuoteCommentCallback(this));
    }
}
