/*
 * Progress bar that carries a hide runnable and a show runnable, both posted on the view itself.
 * Attaching to or detaching from a window cancels both, so no delayed show or hide survives a
 * lifecycle change.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class DelayedProgressBar extends ProgressBar {
    public boolean active;
    public final Runnable delayedHide;
    public final Runnable delayedShow;

    public DelayedProgressBar(Context context, AttributeSet attributeSet) {
        // Passing defStyleAttr 0 means no default style attribute is applied.
        super(context, attributeSet, 0);
        this.active = false;
        this.delayedHide = new HideViewRunnable(this);
        this.delayedShow = new ShowViewRunnable(this);
    }

    @Override // android.view.View
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(this.delayedHide);
        removeCallbacks(this.delayedShow);
    }

    @Override // android.view.View
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(this.delayedHide);
        removeCallbacks(this.delayedShow);
    }
}
