package unnamed;

import ir.zennetro.mybook.viewholder.AccountViewHolder;

/**
 * Posted by the login view holder's constructor: once the entry animation has had its time, the
 * first-step controls become usable.
 */
public class DelayedStartRunnable implements Runnable {
    public final AccountViewHolder holder;

    public DelayedStartRunnable(AccountViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.setControlsEnabled(true);
    }
}
