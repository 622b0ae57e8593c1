package unnamed;

import android.view.View;

public class MenuItemHolder extends AbstractForwardingTouchListener {

    public final ExpandableAdapter parent;
    public final ExpandableAdapter.ChildItem item;

    public MenuItemHolder(final ExpandableAdapter expandableAdapter, final View view, final ExpandableAdapter.ChildItem item) {
        super(view);
        this.parent = expandableAdapter;
        this.item = item;
    }

    /**
     * Returns the item, not parent.popup.
     */
    @Override
    public ItemData getPopup() {
        return item;
    }

    @Override
    public boolean onForwardingStarted() {
        // Calls show only when the popup is not already showing. Always returns true.
        if ( !parent.popup.isShowing() ) {
            parent.popup.show();
        }
        return true;
    }

}
