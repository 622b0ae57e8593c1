package unnamed;

import android.view.View;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.ExpandablePanel;

/**
 * Turns the arrow handle of an expandable box row: up while the content is open, down while it
 * is cut to its collapsed height.
 */
public class PanelExpandListener implements ExpandablePanel.ExpandListener {
    public final ExpandablePanelViewHolder holder;
    public final View rootView;

    public PanelExpandListener(ExpandablePanelViewHolder holder, View rootView) {
        this.holder = holder;
        this.rootView = rootView;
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
        ExpandablePanel panel = (ExpandablePanel) rootView.findViewById(R.id.bible_view_paragraph_expandable_panel);
        if (handle == null || panel == null)
            return;
        handle.animate().rotation(panel.expanded ? 0f : 180f).setDuration(panel.animationDuration).start();
    }
}
