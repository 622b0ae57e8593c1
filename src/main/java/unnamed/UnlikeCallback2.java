/*
 * Callback for unliking a quote. Either outcome unlocks the quote wrapper and toasts any non-empty
 * message.
 */
package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.taghchecore.data.netobject.QuoteWrapper;

public class UnlikeCallback2 implements RequestCallback {
    public final QuoteListFragment fragment;
    public final QuoteWrapper wrapper;

    public UnlikeCallback2(QuoteListFragment quoteListFragment, QuoteWrapper quoteWrapper) {
        this.fragment = quoteListFragment;
        this.wrapper = quoteWrapper;
    }

    @Override
    public void onError(String message) {
        // On error, the wrapper is put back to liked and likeCount goes up by one, for example
        // from 4 back to 5, before the list is notified.
        this.wrapper.isLocked = false;
        this.wrapper.isLiked = true;
        this.wrapper.likeCount++;
        this.fragment.notifyDataChanged();
        if (!AppUtils.isNullOrEmpty(message)) {
            Toast.makeText(QuoteListFragment.getHostActivity(this.fragment), message, 0).show();
        }
    }

    @Override
    public void onSuccess(String message) {
        this.wrapper.isLocked = false;
        if (!AppUtils.isNullOrEmpty(message)) {
            Toast.makeText(QuoteListFragment.getHostActivity(this.fragment), message, 0).show();
        }
    }
}
