/*
 * Runnable that sets the given quote as the book details adapter's selected quote when run,
 * deferring that single call to whatever runs it.
 */
package unnamed;

import ir.zennetro.mybook.taghchecore.data.netobject.QuoteWrapper;

public class QuoteRunnable implements Runnable {
   public final BookDetailsAdapter container;
   public final QuoteWrapper quote;

   public QuoteRunnable(BookDetailsAdapter container, QuoteWrapper quote) {
      this.container = container;
      this.quote = quote;
   }

   @Override
   public void run() {
      BookDetailsAdapter.setSelectedQuote(this.container, this.quote);
   }
}
