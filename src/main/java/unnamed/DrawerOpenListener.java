/*
 * Click handler bound to an account view holder: each click calls showRetryDialog(true) on the
 * holder's activity.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.viewholder.AccountViewHolder;

public final class DrawerOpenListener implements View.OnClickListener {
    public final AccountViewHolder holder;

    public DrawerOpenListener(AccountViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The cast throws ClassCastException if the holder's activity is not a MainActivity.
        MainActivity activity = ((MainActivity) holder.activity);
        activity.showRetryDialog(true);
    }
}
