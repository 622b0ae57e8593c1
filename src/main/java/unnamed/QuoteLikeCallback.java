/*
 * Applies the outcome of a like request to a quote shown in the book details adapter. Success
 * unlocks the quote, marks it liked, adds one to its like count and refreshes the list. An error
 * only unlocks it. Any non-empty server message is shown as a short toast.
 */
package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.taghchecore.data.netobject.QuoteWrapper;

public class QuoteLikeCallback implements RequestCallback {
    public final BookDetailsAdapter adapter;

    public final QuoteWrapper quote;

    public QuoteLikeCallback(BookDetailsAdapter adapter, QuoteWrapper quote) {
        this.adapter = adapter;
        this.quote = quote;
    }

    @Override
    public void onSuccess(String msg) {
        quote.isLocked = false;
        quote.isLiked = true;
        quote.likeCount++;
        adapter.notifyDataSetChanged();
        if (!AppUtils.isNullOrEmpty(msg)) {
            Toast.makeText(BookDetailsAdapter.getActivity(adapter), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String error) {
        quote.isLocked = false;
        if (!AppUtils.isNullOrEmpty(error)) {
            Toast.makeText(BookDetailsAdapter.getActivity(adapter), error, Toast.LENGTH_SHORT).show();
        }
    }
}
