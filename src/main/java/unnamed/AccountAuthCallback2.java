/*
 * Handles the result of an account authentication request for an AccountViewHolder. On success or
 * failure, the holder's callback can first stop further handling by returning false. Otherwise
 * controls are re-enabled, the message is shown, step becomes 5 and the holder fades out; success
 * also sets the singleton count to 4.
 */
package unnamed;

import ir.zennetro.mybook.R;
import android.widget.Toast;

import ir.zennetro.mybook.viewholder.AccountViewHolder;

public class AccountAuthCallback2 implements RequestCallback {
  public final AccountViewHolder holder;

  public AccountAuthCallback2(AccountViewHolder holder) {
    this.holder = holder;
  }

  @Override public void onSuccess(String result) {
    if (!holder.callback.onSuccess(holder.activity.getResources()
        .getString(R.string.auto_send_authenticate_request))) return;
    Singleton.getInstance().count = 4;
    holder.enableControls();
    holder.showError(result);
    holder.step = 5;
    AccountViewHolder.fadeOutHolder(holder);
  }

  @Override public void onError(String errorMessage) {
    // The failure is recorded before the callback check, so it happens even when handling stops
    // early.
    AppConfig.getInstance().onRequestFailed();
    if (!holder.callback.onError(errorMessage)) return;
    holder.enableControls();
    if (!AppUtils.isNullOrEmpty(errorMessage)) {
      Toast.makeText(holder.activity, errorMessage, Toast.LENGTH_SHORT).show();
    }
    holder.step = 5;
    AccountViewHolder.fadeOutHolder(holder);
  }
}
