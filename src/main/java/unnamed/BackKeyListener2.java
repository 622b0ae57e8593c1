/*
 * Back key release on the tutorial dialog runs its exit animation instead of the default dismiss,
 * and the event is consumed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

public class BackKeyListener2 implements DialogInterface.OnKeyListener {
    public final TutorialDialogFragment dialog;

    public BackKeyListener2(TutorialDialogFragment actionDialog) {
        this.dialog = actionDialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP, so the press itself and other keys
        // fall through unhandled.
        if (keyCode != 4 || event.getAction() != 1) {
            return false;
        }
        TutorialDialogFragment.animateOut(this.dialog);
        return true;
    }
}
