/*
 * Completes a caption crossfade on a CrossfadeHost. The incoming text view is shown when the
 * animation starts; when it ends, the host records the new caption index, drops its animator
 * reference and hides the outgoing view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

public class CrossfadeListener extends AnimatorListenerAdapter {
    public final CrossfadeHost host;
    public final int targetIndex;
    public final TextView oldView;
    public final int mode;
    public final TextView newView;

    public CrossfadeListener(CrossfadeHost host, int targetIndex, TextView oldView, int mode, TextView newView) {

        this.host = host;
        this.targetIndex = targetIndex;
        this.oldView = oldView;
        this.mode = mode;
        this.newView = newView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.host.currentCaption = targetIndex;
        this.host.animator = null;
        if (this.oldView != null) {
            // INVISIBLE keeps the old view's layout space, and with mode 1 the host's message text
            // is also cleared.
            this.oldView.setVisibility(View.INVISIBLE);
            if (mode == 1 && this.host.messageView != null) {
                this.host.messageView.setText(null);
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if(this.newView != null) {
            this.newView.setVisibility(View.VISIBLE);
        }
    }
}
