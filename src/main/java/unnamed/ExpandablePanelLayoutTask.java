package unnamed;

import android.view.View;
import android.view.ViewGroup;

import ir.zennetro.presentation.views.ExpandablePanel;

/**
 * Fixes the panel content's collapsed height once laid out and unlocks its line count.
 */
public class ExpandablePanelLayoutTask implements Runnable {

    public final ExpandablePanel panel;

    public ExpandablePanelLayoutTask(ExpandablePanel expandablePanel) {
        this.panel = expandablePanel;
    }

    @Override
    public void run() {
        ExpandablePanel.setCollapsedHeightFor(this.panel,
                ExpandablePanel.getContent(this.panel).getHeight());
        // A zero height means the content was not laid out yet, so it is measured against the
        // screen width minus its horizontal padding.
        if (ExpandablePanel.getCollapsedHeight(this.panel) == 0) {
            ExpandablePanel.getContent(this.panel).measure(
                    View.MeasureSpec.makeMeasureSpec(
                            ViewUtils.getScreenWidth(this.panel.getContext())
                                    - ExpandablePanel.getContent(this.panel).getPaddingLeft()
                                    - ExpandablePanel.getContent(this.panel).getPaddingRight(),
                            Integer.MIN_VALUE),
                    View.MeasureSpec.makeMeasureSpec(0, 0));
            ExpandablePanel.setCollapsedHeightFor(this.panel, ExpandablePanel.getContent(this.panel).getMeasuredHeight());
        }
        ViewGroup.LayoutParams layoutParams = ExpandablePanel.getContent(this.panel).getLayoutParams();
        // Pinning the height keeps the panel collapsed even after the line limit is raised below.
        layoutParams.height = ExpandablePanel.getCollapsedHeight(this.panel);
        ExpandablePanel.getContent(this.panel).setLayoutParams(layoutParams);
        ExpandablePanel.getContent(this.panel).setMaxLines(100);
    }
}
