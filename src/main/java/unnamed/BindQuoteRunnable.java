/*
 * Defers a quote card's expand animation: when run, it asks the stored view holder to animate
 * expanding the stored quote wrapper.
 */
package unnamed;

import ir.zennetro.mybook.taghchecore.data.netobject.QuoteWrapper;
import ir.zennetro.mybook.viewholder.QuoteViewHolder;

public class BindQuoteRunnable implements Runnable {
	public final QuoteViewHolder holder;
	public final QuoteWrapper wrapper;

	public BindQuoteRunnable(BookDetailsAdapter context, QuoteViewHolder holder, QuoteWrapper wrapper) {
		this.holder = holder;
		this.wrapper = wrapper;
	}

	@Override
	public void run() {
		holder.animateExpand(wrapper);
	}
}
