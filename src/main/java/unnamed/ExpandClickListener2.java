/*
 * Applies the popup's selected color through its listener. Only when that call returns true does
 * it refresh the selection, reposition the popup window and realign the arrow.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

public class ExpandClickListener2 implements View.OnClickListener {
    public final HighlightPopup owner;

    public ExpandClickListener2(HighlightPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener.setHighlightColor(owner.selectedColor)) {
            owner.refreshSelection();
            // a height of -1 keeps the popup's current height
            owner.popupWindow.update(owner.getPopupX(), owner.getPopupY(),
                    owner.popupWidth, -1);
            ((FrameLayout.LayoutParams) owner.arrowView.getLayoutParams()).leftMargin = owner.getArrowMargin();
        }
    }
}
