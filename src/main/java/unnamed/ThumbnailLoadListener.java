package unnamed;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * First load of the big image dialog: the small image that sits where the anchor view was. Once
 * it is there the zoom-in animation starts; if it fails the dialog closes.
 */
public class ThumbnailLoadListener implements Target {
    public final BigImageDialogFragment fragment;

    public ThumbnailLoadListener(BigImageDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        if (!fragment.isAdded())
            return;
        if (BigImageDialogFragment.isRound(fragment))
            bitmap = ViewUtils.toCircleBitmap(bitmap);
        // The zoomed view shows the same image until the big one arrives.
        BigImageDialogFragment.getStartImageView(fragment).setImageBitmap(bitmap);
        BigImageDialogFragment.getZoomedImageView(fragment).setImageBitmap(bitmap);
        BigImageDialogFragment.getBackgroundImageView(fragment).setBackgroundColor(Color.BLACK);
        // From here on, closing runs the zoom-out animation.
        BigImageDialogFragment.setTransitionEnabled(fragment, true);
        BigImageDialogFragment.getBackgroundImageView(fragment).startAnimation(BigImageDialogFragment.getShowAlpha(fragment));
        BigImageDialogFragment.getStartImageView(fragment).startAnimation(BigImageDialogFragment.getShowAnimation(fragment));
    }

    /**
     * Nothing to zoom: the dialog closes at once (transitions are still off).
     */
    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        if (fragment.isAdded())
            BigImageDialogFragment.dismissWithAnimation(fragment);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
