/*
 * Relays the outcome of an account request to an AccountViewHolder. The holder's callback may stop
 * further handling. Otherwise the dialog is dismissed, and the holder either moves to step 2 and
 * shows the error, or moves to step 5 and fades out after a success.
 */
package unnamed;

import ir.zennetro.mybook.R;
import android.widget.Toast;

import ir.zennetro.mybook.viewholder.AccountViewHolder;

public class AccountCallback implements RequestCallback {
    public final AccountViewHolder holder;

    public AccountCallback(AccountViewHolder accountViewHolder) {
        this.holder = accountViewHolder;
    }

    @Override
    public void onError(String str) {
        // The callback is given the no-connection resource string, and a false answer ends
        // handling here.
        if (!holder.callback.onError(holder.activity.getResources().getString(R.string.no_connection))) {
            return;
        }
        Singleton.getInstance().count = 4;
        holder.callback.dismiss();
        holder.step = 2;
        holder.showError(str);
    }

    @Override
    public void onSuccess(String str) {
        if (!holder.callback.onSuccess(str)) {
            return;
        }
        holder.callback.dismiss();
        AppConfig.getInstance().reset();
        // An empty message produces no toast.
        if (!StringUtils.isEmpty(str)) {
            Toast.makeText(holder.activity, str, 0).show();
        }
        holder.step = 5;
        AccountViewHolder.fadeOutHolder(holder);
    }
}
