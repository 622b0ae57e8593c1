/*
 * Scrolls the container horizontally past its first child, then makes that child visible. An empty
 * container is left unchanged.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class ScrollToFirstChildRunnable implements Runnable{
    public final InvisibleAddScrollView scrollContainer;

    public ScrollToFirstChildRunnable(InvisibleAddScrollView scrollContainer) {
        this.scrollContainer = scrollContainer;
    }

    @Override
    public void run() {
        View firstChild = this.scrollContainer.getChildAt(0);
        if (firstChild != null) {
            // Scrolls by the child's measured width, which stays 0 until a layout pass has
            // measured it.
            this.scrollContainer.scrollTo(firstChild.getMeasuredWidth(), 0);
            if (firstChild.getMeasuredWidth() < this.scrollContainer.getMeasuredWidth()) {
                // A child narrower than the container gets new params of MATCH_PARENT width (-1),
                // WRAP_CONTENT height (-2) and right gravity, replacing its old ones.
                FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(-1, -2);
                param.gravity = Gravity.RIGHT;
                firstChild.setLayoutParams(param);
                firstChild.setVisibility(View.VISIBLE);
            } else {
                // A child at least as wide as the container keeps its params and only becomes
                // visible.
                firstChild.setVisibility(View.VISIBLE);
            }
        }
    }
}
