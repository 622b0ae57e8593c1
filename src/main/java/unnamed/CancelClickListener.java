package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.SendGiftFragment;

/**
 * Cancel on the gift dialog: closes it once the gift was sent, otherwise asks first.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final SendGiftFragment fragment;

    public CancelClickListener(SendGiftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.giftSent)
            fragment.dismiss();
        else
            fragment.showConfirmDialog();
    }
}
