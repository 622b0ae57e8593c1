package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.bookDetails.viewHolders.BookDetailsTopDetailsViewHolder;
import ir.zennetro.presentation.views.ExpandablePanel;

/**
 * Turns the handle of the book description panel: up while the description is open, down while
 * it is cut to its collapsed height.
 */
public class DescriptionExpandListener implements ExpandablePanel.ExpandListener {
    public final BookDetailsTopDetailsViewHolder holder;

    public DescriptionExpandListener(BookDetailsTopDetailsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onExpand(View handle, View content) {
        turnHandle(handle);
    }

    @Override
    public void onCollapse(View handle, View content) {
        turnHandle(handle);
    }

    // The panel calls its listener before it flips its expanded flag, so the flag still holds
    // the state the panel is leaving.
    public void turnHandle(View handle) {
        ExpandablePanel panel = holder.foo;
        if (handle == null || panel == null)
            return;
        handle.animate().rotation(panel.expanded ? 0f : 180f).setDuration(panel.animationDuration).start();
    }
}
