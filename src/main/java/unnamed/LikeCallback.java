package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.fragments.QuoteCommentsListFragment;
import ir.zennetro.mybook.taghchecore.data.netobject.QuoteWrapper;

/**
 * Answer to liking the quote: unlocks it, and on failure undoes the like shown beforehand.
 */
public class LikeCallback implements RequestCallback {
    public final QuoteCommentsListFragment fragment;
    public final QuoteWrapper quote;

    public LikeCallback(QuoteCommentsListFragment fragment, QuoteWrapper quote) {
        this.fragment = fragment;
        this.quote = quote;
    }

    @Override
    public void onSuccess(String message) {
        quote.isLocked = false;
        showToast(message);
    }

    @Override
    public void onError(String message) {
        quote.isLocked = false;
        quote.isLiked = false;
        quote.likeCount = Math.max(0, quote.likeCount - 1);
        // The card is bound again so the heart and count show the restored state.
        if (fragment.isAdded() && fragment.quoteViewHolder != null)
            fragment.quoteViewHolder.bind(quote);
        showToast(message);
    }

    /** A toast only when the server sent a message and the page is still shown. */
    public final void showToast(String message) {
        if (!AppUtils.isNullOrEmpty(message) && fragment.getActivity() != null)
            Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
