/*
 * Opens the options menu of a quote row on click, giving the holder the adapter's activity, the
 * quote, the clicked view and two runnables built from this listener.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.taghchecore.data.netobject.QuoteWrapper;
import ir.zennetro.mybook.viewholder.QuoteViewHolder;

public class QuoteClickListener2 implements View.OnClickListener {
  
  public final BookDetailsAdapter presenter;
  public final QuoteWrapper quote;
  public final QuoteViewHolder holder;
  
  public QuoteClickListener2(BookDetailsAdapter presenter, QuoteWrapper quote, QuoteViewHolder holder) {
    this.presenter = presenter;
    this.quote = quote;
    this.holder = holder;
  }
  
  @Override
  public void onClick(View v) {
    // Both runnables get this listener, so they can reach the presenter, the quote and the holder.
    ReportQuoteRunnable reportRunnable = new ReportQuoteRunnable(this);
    NotifyDataRunnable notifyRunnable = new NotifyDataRunnable(this);
    holder.showOptionsMenu(BookDetailsAdapter.getActivity(presenter), quote,
        v, reportRunnable, notifyRunnable);
  }
}
