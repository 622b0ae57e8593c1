package unnamed;

import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;

import java.io.File;

/**
 * Zoom-in of the big image dialog: when it ends the full-size view replaces the moving one and the
 * big image is loaded into it.
 */
public class ShowAnimationListener implements Animation.AnimationListener {
    public final BigImageDialogFragment fragment;

    public ShowAnimationListener(BigImageDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The anchor view is hidden while the dialog shows its image.
        if (BigImageDialogFragment.getListener(fragment) != null)
            BigImageDialogFragment.getListener(fragment).onShown();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!fragment.isAdded())
            return;
        BigImageDialogFragment.getStartImageView(fragment).setVisibility(View.GONE);
        BigImageDialogFragment.getZoomedImageView(fragment).setVisibility(View.VISIBLE);
        // Touches now reach the container, and closing may animate.
        BigImageDialogFragment.setImageLoaded(fragment, true);

        String url = BigImageDialogFragment.getBigImageUrl(fragment);
        if (url == null || url.trim().length() == 0) {
            BigImageDialogFragment.getProgressBar(fragment).setVisibility(View.GONE);
            return;
        }
        // Same rule as the first load: paths load as files, anything else is parsed as a URI.
        if (url.startsWith("/") || url.startsWith("file:/"))
            ViewUtils.getPictureCache(fragment.activity).load(new File(url)).into(BigImageDialogFragment.getFallbackLoadListener(fragment));
        else
            ViewUtils.getPictureCache(fragment.activity).load(Uri.parse(url)).into(BigImageDialogFragment.getFallbackLoadListener(fragment));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
