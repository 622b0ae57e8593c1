/*
 * Dismisses the popup window it was built with when the back key is pressed while that window is
 * showing.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.PopupWindow;

import ir.zennetro.presentation.views.ActionBarPopupWindow;

public final class BackKeyListener implements ActionBarPopupWindow.KeyEventListener {
    public final ActionBarPopupWindow window;

    public BackKeyListener(ActionBarPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onBackKey(KeyEvent event) {
        // A repeat count of zero means a held back key acts only once and not on each auto-repeat
        // event.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PopupWindow win = window;
            if (win != null && win.isShowing()) {
                window.dismiss();
            }
        }
    }
}
