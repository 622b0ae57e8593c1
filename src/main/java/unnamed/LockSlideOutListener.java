package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Ends the slide-out of the lock icon when the page leaves https: the icon is hidden so the
 * address takes its place.
 */
public class LockSlideOutListener implements Animation.AnimationListener {
    public final PaymentWebViewClient client;

    public LockSlideOutListener(PaymentWebViewClient client) {
        this.client = client;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        client.fragment.imgLock.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
