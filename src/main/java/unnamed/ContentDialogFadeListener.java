package unnamed;

import android.view.View;
import android.view.animation.Animation;

import ir.zennetro.mybook.reader.epub.ui.EpubContentDialogFragment;

/**
 * Fade-in of the content dialog's top panel after the pager slid in; once it ends the dialog can
 * be closed again and close() slides the pager out.
 */
public class ContentDialogFadeListener implements Animation.AnimationListener {
    public final ContentDialogAnimationListener owner;

    public ContentDialogFadeListener(ContentDialogAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        owner.host.fragment.topPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        EpubContentDialogFragment fragment = owner.host.fragment;
        EpubContentDialogFragment.setDismissing(fragment, false);
        fragment.slideEnabled = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
