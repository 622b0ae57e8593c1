package unnamed;

import android.view.animation.Animation;

/**
 * Zoom-out of the big image dialog: when it ends the anchor view is shown again and the dialog
 * closes.
 */
public class HideAnimationListener implements Animation.AnimationListener {
    public final BigImageDialogFragment fragment;

    public HideAnimationListener(BigImageDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        BigImageDialogFragment.DismissListener listener = BigImageDialogFragment.getListener(fragment);
        if (listener != null)
            listener.onDismissed();
        // Posted, so the dialog is not removed while the animation frame is still being drawn.
        BigImageDialogFragment.getZoomedImageView(fragment).post(new Runnable() {
            @Override
            public void run() {
                if (fragment.isAdded())
                    fragment.dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
