/*
 * Finishes a quote comment reply request for the comments fragment held by owner. Both outcomes
 * clear isReplying. While the fragment is still added, both restore the reply button and text
 * field and hide the progress view. On success, a local comment for the current account may be
 * appended and the quote's comment count raised. Any non-empty message is shown as a short toast.
 */
package unnamed;

import android.os.Handler;
import android.text.format.DateFormat;
import android.widget.Toast;

import ir.zennetro.mybook.fragments.QuoteCommentsListFragment;
import ir.zennetro.mybook.taghchecore.data.netobject.QuoteCommentWrapper;

import java.util.ArrayList;
import java.util.Date;

public class QuoteCommentCallback implements RequestCallback {
    public final QuoteCommentsFragmentHolder owner;

    public QuoteCommentCallback(QuoteCommentsFragmentHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String result) {
        QuoteCommentWrapper newWrapper;
        // Cleared first, so the flag resets even when the fragment is no longer added.
        this.owner.fragment.isReplying = false;
        if (this.owner.fragment.isAdded()) {
            // Read before the field is emptied below, because the local comment reuses this text.
            String comment = this.owner.fragment.txtComment.getText().toString();
            this.owner.fragment.btnReply.setVisibility(0);
            this.owner.fragment.btnReply.setEnabled(true);
            this.owner.fragment.txtComment.setEnabled(true);
            this.owner.fragment.progressReply.setVisibility(8);
            this.owner.fragment.txtComment.setText("");
            if (!this.owner.fragment.adapter.showLoadMore && AppUtils.hasEmailAndPhone(this.owner.fragment.activity)) {
                newWrapper = new QuoteCommentWrapper();
                newWrapper.comment = comment;
                newWrapper.quoteId = this.owner.fragment.quote.id;
                newWrapper.nickname = PreferenceStore2.getInstance(this.owner.fragment.activity).getAccount().nickname;
                newWrapper.profileImageUri = PreferenceStore2.getInstance(this.owner.fragment.activity).getAccount().profileImageUri;
                newWrapper.accountId = PreferenceStore2.getInstance(this.owner.fragment.activity).getAccount().id;
                // Today's date in yyyy/MM/dd form, then passed through the PersianDigits helpers.
                String rawDate = DateFormat.format("yyyy/MM/dd", new Date()).toString();
                newWrapper.creationDate = PersianDigits.toPersianDigits(PersianDigits.formatDate(rawDate));
                QuoteCommentsListFragment.CommentsAdapter adapter = this.owner.fragment.adapter;
                // A null list is replaced by an empty one so the add below cannot fail.
                if (adapter.comments == null) {
                    adapter.comments = new ArrayList<>();
                }
                adapter.getFragment().quote.commentCount++;
                adapter.comments.add(newWrapper);
                adapter.notifyDataSetChanged();
                // CommentAddedRunnable runs on a later turn of this thread's message loop, after
                // the data-set change notice.
                new Handler().post(new CommentAddedRunnable(adapter));
            }
        }
        if (!AppUtils.isNullOrEmpty(result)) {
            // Toast duration 0 is LENGTH_SHORT.
            Toast.makeText(this.owner.fragment.activity, result, 0).show();
        }
    }

    @Override
    public void onError(String errorMessageResource) {
        this.owner.fragment.isReplying = false;
        if (this.owner.fragment.isAdded()) {
            this.owner.fragment.btnReply.setEnabled(true);
            this.owner.fragment.btnReply.setVisibility(0);
            this.owner.fragment.txtComment.setEnabled(true);
            this.owner.fragment.progressReply.setVisibility(8);
        }
        if (!AppUtils.isNullOrEmpty(errorMessageResource)) {
            Toast.makeText(this.owner.fragment.activity, errorMessageResource, 0).show();
        }
    }
}
