/*
 * Shares a quote when its view is clicked, reading the fragment's quote field at click time and
 * passing it, with the fragment's activity, to QuoteViewHolder.shareQuote.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.ui.SendQuoteFragment;
import ir.zennetro.mybook.viewholder.QuoteViewHolder;

public final class QuoteSendClickListener implements View.OnClickListener {
    public final SendQuoteFragment fragment;
    public QuoteSendClickListener(SendQuoteFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View clickedView) {
        QuoteViewHolder.shareQuote(fragment.getActivity(), fragment.quote);
    }
}
