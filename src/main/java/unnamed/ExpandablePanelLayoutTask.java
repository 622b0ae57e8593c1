/*
 * Runnable that fixes an ExpandablePanel's content height at its collapsed height and allows up to
 * 100 lines.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import ir.zennetro.presentation.views.ExpandablePanel;

public class ExpandablePanelLayoutTask implements Runnable {

    public final ExpandablePanel panel;

    public ExpandablePanelLayoutTask(ExpandablePanel expandablePanel) {
        this.panel = expandablePanel;
    }

    @Override
    public void run() {
        this.panel.collapsedHeight = this.panel.content.getHeight();
        // A height of zero means the content has no laid-out size yet. Its width is measured at
        // most the screen width minus its horizontal padding (Integer.MIN_VALUE is
        // MeasureSpec.AT_MOST), and its height is unspecified. For example, 1080 - 16 - 16 gives
        // at most 1048.
        if (this.panel.collapsedHeight == 0) {
            this.panel.content.measure(
                    View.MeasureSpec.makeMeasureSpec(
                            ViewUtils.getScreenWidth(this.panel.getContext())
                                    - this.panel.content.getPaddingLeft()
                                    - this.panel.content.getPaddingRight(),
                            Integer.MIN_VALUE),
                    View.MeasureSpec.makeMeasureSpec(0, 0));
            this.panel.collapsedHeight = this.panel.content.getMeasuredHeight();
        }
        ViewGroup.LayoutParams layoutParams = this.panel.content.getLayoutParams();
        layoutParams.height = this.panel.collapsedHeight;
        this.panel.content.setLayoutParams(layoutParams);
        this.panel.content.setMaxLines(100);
    }
}
