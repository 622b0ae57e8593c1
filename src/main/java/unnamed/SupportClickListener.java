package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.viewholder.AccountViewHolder;

/**
 * "Support" link under the login view: opens the dialer with the support phone number.
 */
public final class SupportClickListener implements View.OnClickListener {
    public final AccountViewHolder holder;

    public SupportClickListener(AccountViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String phone = PreferenceStore2.getInstance(holder.activity).getSupportPhone();
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + Uri.encode(phone)));
        // No dialer on the device: a short toast instead of a crash.
        try {
            holder.activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(holder.activity, holder.activity.getString(R.string.ts_network_error), Toast.LENGTH_SHORT).show();
        }
    }
}
