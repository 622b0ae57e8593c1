/*
 * Click listener that hands every click on its view to the held view holder's login handler, so
 * the login behaviour lives in the holder.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.viewholder.AccountViewHolder;

final public class AccountLoginClickListener implements View.OnClickListener {

    public final AccountViewHolder holder;

    public AccountLoginClickListener(AccountViewHolder bookViewHolder) {
        holder = bookViewHolder;
    }

    @Override
    public void onClick(View v) {
        holder.loginBtnListener();
    }
}
