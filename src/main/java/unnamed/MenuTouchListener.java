package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import ir.zennetro.presentation.views.ActionBarPopupWindow;

/**
 * Closes the popup menu when a touch lands outside its content.
 */
public final class MenuTouchListener implements View.OnTouchListener {
    public final ActionBarPopupWindow popup;
    /** Reused for the bounds of the menu content, in its own coordinates. */
    public final Rect rect;

    public MenuTouchListener(ActionBarPopupWindow popup, Rect rect) {
        this.popup = popup;
        this.rect = rect;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && popup != null && popup.isShowing()) {
            rect.set(0, 0, v.getWidth(), v.getHeight());
            if (!rect.contains((int) event.getX(), (int) event.getY()))
                popup.dismiss();
        }
        return false;
    }
}
