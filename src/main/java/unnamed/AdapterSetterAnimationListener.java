/*
 * Animation listener tied to an EssayListFragment: as the animation starts it installs the
 * fragment's adapter on the fragment's list view, and when it ends it hands control to the
 * fragment's runSlideOut step.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Animation;

public class AdapterSetterAnimationListener implements Animation.AnimationListener {
    public final EssayListFragment owner;

    public AdapterSetterAnimationListener(EssayListFragment essayListFragment) {
        owner = essayListFragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        int sdkInt = Build.VERSION.SDK_INT;
        EssayListFragment.runSlideOut(owner, null);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        EssayListFragment.getListView(owner).setAdapter(EssayListFragment.getAdapter(owner));
    }
}
