package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.AboutUsFragment;
import ir.zennetro.mybook.guide.GuideActivity;

/**
 * Guide entry on the about page: opens the guide slides again (not as the first-run guide).
 */
public final class GuideClickListener implements View.OnClickListener {
    public final AboutUsFragment fragment;

    public GuideClickListener(AboutUsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        GuideActivity.start(fragment.activity, false);
    }
}
