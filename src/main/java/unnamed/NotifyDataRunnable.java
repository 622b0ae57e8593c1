/*
 * Tells the owner's presenter that its data set changed.
 */
package unnamed;

public class NotifyDataRunnable implements Runnable {
    public final QuoteClickListener2 owner;

    public NotifyDataRunnable(QuoteClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.presenter.notifyDataSetChanged();
    }
}
