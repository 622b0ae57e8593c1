/*
 * Click handler for the colour buttons of a HighlightPopup; each clicked view's tag holds its
 * colour index as text.
 */
package unnamed;

import android.view.View;

public class TabSelectClickListener implements View.OnClickListener {
    public final HighlightPopup selector;

    public TabSelectClickListener(HighlightPopup selector) {
        this.selector = selector;
    }

    @Override
    public void onClick(View v) {
        int index = Integer.valueOf(v.getTag().toString()).intValue();
        // The selection changes only when the index differs and the listener accepts it; for
        // example, clicking index 2 when 2 is already selected does nothing.
        if (index != this.selector.selectedColor && this.selector.listener.setHighlightColor(index)) {
            this.selector.selectedColor = index;
            this.selector.refreshSelection();
            this.selector.colorButtons[this.selector.selectedColor].showBorder();
        }
    }
}
