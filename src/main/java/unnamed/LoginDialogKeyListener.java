package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import ir.zennetro.mybook.fragments.LoginFragment;

/**
 * Back key on the login dialog: the login view first steps back through its own steps; at its
 * first step the dialog closes.
 */
public class LoginDialogKeyListener implements DialogInterface.OnKeyListener {
    public final LoginFragment fragment;

    public LoginDialogKeyListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK)
            return false;
        // Acts once, on the key release.
        if (event.getAction() == KeyEvent.ACTION_UP && !fragment.accountHolder.handleBack())
            fragment.dismiss();
        return true;
    }
}
