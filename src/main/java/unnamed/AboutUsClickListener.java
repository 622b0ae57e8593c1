package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.AboutUsFragment;
import ir.zennetro.mybook.viewholder.AccountViewHolder;
import ir.zennetro.presentation.components.MservicesActivity;

/**
 * "About us" link under the login view: opens the about page in the holder's activity.
 */
public final class AboutUsClickListener implements View.OnClickListener {
    public final AccountViewHolder holder;

    public AboutUsClickListener(AccountViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ((MservicesActivity) holder.activity).showPageSafely(new AboutUsFragment());
    }
}
