package unnamed;

import android.view.View;

/**
 * Tab click listener; the tab position is taken from the clicked view's tag.
 */
public class TabSelectClickListener implements View.OnClickListener {
    public final ExpandableHost selector;

    public TabSelectClickListener(ExpandableHost selector) {
        this.selector = selector;
    }

    @Override
    public void onClick(View v) {
        // The tag must hold a decimal integer as text, or the parse throws.
        int index = Integer.valueOf(v.getTag().toString()).intValue();
        // The highlight listener can refuse the change; in that case the selection stays as it
        // was.
        if (index != this.selector.selectedIndex && ((HighlightColorListener) this.selector.listener).setHighlightColor(index)) {
            this.selector.selectedIndex = index;
            this.selector.refreshSelection();
            this.selector.panels[this.selector.selectedIndex].show();
        }
    }
}
