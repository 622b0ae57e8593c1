package unnamed;

import android.view.View;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.viewholder.AccountViewHolder;

/**
 * Currency link under the login view: opens the currency choice, as the account page does.
 */
public final class ChangeCurrencyClickListener implements View.OnClickListener {
    public final AccountViewHolder holder;

    public ChangeCurrencyClickListener(AccountViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) holder.activity).showCurrencyDialog(false);
    }
}
