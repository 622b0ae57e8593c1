package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back key on the big image dialog: closes it with the zoom-out animation, once, on release.
 */
public class DialogKeyListener2 implements DialogInterface.OnKeyListener {
    public final BigImageDialogFragment fragment;

    public DialogKeyListener2(BigImageDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK)
            return false;
        if (event.getAction() == KeyEvent.ACTION_UP)
            BigImageDialogFragment.dismissWithAnimation(fragment);
        return true;
    }
}
