/*
 * Receives bitmap-load results for a CircleImageView, which acts as the enclosing instance of the
 * inner BitmapLoadTarget class.
 */
package unnamed;

import ir.zennetro.presentation.views.CircleImageView;

public class CircleImageCallback extends CircleImageView.BitmapLoadTarget {
    public final CircleImageView circleView;

    public CircleImageCallback(CircleImageView circleImageView) {
        // BitmapLoadTarget is an inner class, so the view supplies the outer instance for the
        // super call.
        circleImageView.super();
        this.circleView = circleImageView;
    }

    public void onSuccess() {
        final CircleImageView circleImageView = this.circleView;
    }

    /**
     * A failed load keeps the initial disc.
     */
    public void onError() {
    }
}
