/*
 * Slides a view into place when run. The view is made visible, then a 200 ms translate animation
 * moves it from a vertical offset read from the fragment's resources back to its laid-out
 * position.
 */
package unnamed;

import ir.zennetro.mybook.R;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimateInRunnable implements Runnable {
    public final BaseFragment2 host;
    public final View view;

    public AnimateInRunnable(BaseFragment2 host, View view) {

        this.host = host;
        this.view = view;
    }

    @Override
    public void run() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.ABSOLUTE,
                0,
                Animation.ABSOLUTE,
                0,
                Animation.ABSOLUTE,
                (int) host.getResources().getDimension(R.dimen.fragment_in_translate_nevagation),
                Animation.ABSOLUTE,
                0);
        animation.setDuration(200);
        // Visibility is set before the animation starts so the view is drawn during the slide, not
        // only after it.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }
}
