package unnamed;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Applies the chosen highlight colour, then shrinks the popup and realigns its anchor.
 */
public class ExpandClickListener2 implements View.OnClickListener {
    public final ExpandableHost owner;

    public ExpandClickListener2(ExpandableHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The layout is only changed when setting the colour reports success.
        if (((HighlightColorHandler) owner.target).setHighlightColor(owner.position)) {
            owner.collapse();
            // a height of -1 keeps the popup's current height
            owner.popup.update(owner.getPopupX(), owner.getPopupY(),
                    owner.popupWidth, -1);
            ((FrameLayout.LayoutParams) owner.anchorView.getLayoutParams()).leftMargin = owner.computeLeftMargin();
        }
    }
}
