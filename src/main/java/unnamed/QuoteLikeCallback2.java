package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.taghchecore.data.netobject.QuoteWrapper;

/**
 * Answer to a quote like. The like was already shown before the request, so success only
 * releases the lock; a failure takes the like back.
 */
public class QuoteLikeCallback2 implements RequestCallback {
    public final BookDetailsAdapter adapter;
    public final QuoteWrapper quote;

    public QuoteLikeCallback2(BookDetailsAdapter adapter, QuoteWrapper quote) {
        this.adapter = adapter;
        this.quote = quote;
    }

    @Override
    public void onSuccess(String msg) {
        quote.isLocked = false;
        if (!AppUtils.isNullOrEmpty(msg))
            Toast.makeText(BookDetailsAdapter.getActivity(adapter), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String error) {
        quote.isLocked = false;
        if (quote.isLiked) {
            quote.isLiked = false;
            quote.likeCount = Math.max(0, quote.likeCount - 1);
        }
        adapter.notifyDataSetChanged();
        if (!AppUtils.isNullOrEmpty(error))
            Toast.makeText(BookDetailsAdapter.getActivity(adapter), error, Toast.LENGTH_SHORT).show();
    }
}
