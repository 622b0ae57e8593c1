/*
 * Click listener that forwards every click to the held AccountViewHolder's sendConfirmListener,
 * whichever view was clicked, with no checks of its own.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.viewholder.AccountViewHolder;

public final class AccountConfirmClickListener implements View.OnClickListener {

    public final AccountViewHolder holder;

    public AccountConfirmClickListener(AccountViewHolder accountViewHolder) {
        this.holder = accountViewHolder;
    }

    @Override
    public final void onClick(View view) {
        this.holder.sendConfirmListener();
    }
}
