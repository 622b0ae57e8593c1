package unnamed;

import android.view.View;

import ir.zennetro.mybook.viewholder.AccountViewHolder;

/**
 * Google button of the login view: forwards to the holder's Google login.
 */
public final class GoogleLoginClickListener implements View.OnClickListener {
    public final AccountViewHolder holder;

    public GoogleLoginClickListener(AccountViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.loginWithGoogleBtnListener();
    }
}
