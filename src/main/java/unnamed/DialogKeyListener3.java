package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import ir.zennetro.mybook.fragments.SendGiftFragment;

/**
 * Back key on the (not cancelable) gift dialog: acts like its cancel button, once, on release.
 */
public class DialogKeyListener3 implements DialogInterface.OnKeyListener {
    public final SendGiftFragment fragment;

    public DialogKeyListener3(SendGiftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK)
            return false;
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (fragment.giftSent)
                fragment.dismiss();
            else
                fragment.showConfirmDialog();
        }
        return true;
    }
}
