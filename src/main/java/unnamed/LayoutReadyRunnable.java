/*
 * When run, fills the quote comments screen: it sets the action bar title to the quote's book
 * name, adds the quote view as the list header, then attaches the adapter.
 */
package unnamed;

import ir.zennetro.mybook.fragments.QuoteCommentsListFragment;

public class LayoutReadyRunnable implements Runnable {

    public final QuoteCommentsListFragment fragment;

    public LayoutReadyRunnable(QuoteCommentsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.actionBarTitle.setText(fragment.quote.bookName);
        fragment.listView.addHeaderView(fragment.createQuoteView());
        fragment.listView.setAdapter(fragment.adapter);
    }

}
