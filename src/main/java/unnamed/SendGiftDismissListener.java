/*
 * Click listener that dismisses the SendGiftFragment it was given whenever the view is clicked.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.SendGiftFragment;

public class SendGiftDismissListener implements View.OnClickListener {

    public final SendGiftFragment fragment;

    public SendGiftDismissListener(SendGiftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismiss();
    }
}
