package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.taghchecore.data.netobject.QuoteWrapper;

/**
 * Answer to liking a quote in the quote list; on failure the like given beforehand is taken back.
 */
public class LikeCallback2 implements RequestCallback {
    public final QuoteListFragment fragment;
    public final QuoteWrapper wrapper;

    public LikeCallback2(QuoteListFragment fragment, QuoteWrapper wrapper) {
        this.fragment = fragment;
        this.wrapper = wrapper;
    }

    @Override
    public void onSuccess(String message) {
        // The optimistic like stays; only the lock is released.
        wrapper.isLocked = false;
        showToast(message);
    }

    @Override
    public void onError(String message) {
        wrapper.isLocked = false;
        wrapper.isLiked = false;
        wrapper.likeCount = Math.max(0, wrapper.likeCount - 1);
        if (fragment.isAdded())
            fragment.notifyDataChanged();
        showToast(message);
    }

    public final void showToast(String message) {
        if (!AppUtils.isNullOrEmpty(message) && QuoteListFragment.getHostActivity(fragment) != null)
            Toast.makeText(QuoteListFragment.getHostActivity(fragment), message, Toast.LENGTH_SHORT).show();
    }
}
