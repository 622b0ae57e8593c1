/*
 * Runnable that, when run, passes the holder's target and value to QuoteListFragment.bindObject,
 * with the value cast to Object.
 */
package unnamed;

public class DeferredCallRunnable implements Runnable {

    public final ReportClickListener holder;

    public DeferredCallRunnable(final ReportClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        QuoteListFragment.bindObject(holder.target, (Object) holder.value);
    }
}
