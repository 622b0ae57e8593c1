package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

/**
 * Gives the essay list the height the animator is at on every frame.
 */
public class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final EssayListFragment fragment;

    public HeightUpdateListener(EssayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams params = fragment.listView.getLayoutParams();
        params.height = (Integer) animation.getAnimatedValue();
        fragment.listView.setLayoutParams(params);
    }
}
