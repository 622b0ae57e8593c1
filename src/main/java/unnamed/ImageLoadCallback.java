/*
 * A Picasso Target that shows a loaded image in BigImageDialogFragment, cropping it to a circle
 * when the fragment is round. On load it then hides the progress bar and marks zoom as ready.
 */
package unnamed;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ImageLoadCallback implements Target {
    public final BigImageDialogFragment fragment;

    public ImageLoadCallback(BigImageDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
        // Every callback checks isAdded, so a detached fragment's views are never touched.
        if (this.fragment.isAdded()) {
            hideProgress();
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadInfo) {
        if (this.fragment.isAdded()) {
            if (BigImageDialogFragment.isRound(this.fragment)) {
                BigImageDialogFragment.getZoomedImageView(this.fragment).setImageBitmap(ViewUtils.toCircleBitmap(bitmap));
            } else {
                BigImageDialogFragment.getZoomedImageView(this.fragment).setImageBitmap(bitmap);
            }
            hideProgress();
        }
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {
    }

    /**
     * Both steps happen together: zoom is enabled only once the progress bar is hidden.
     */
    public final void hideProgress() {
        if (this.fragment.isAdded()) {
            BigImageDialogFragment.setZoomReady(this.fragment, true);
            BigImageDialogFragment.getProgressBar(this.fragment).setVisibility(View.GONE);
        }
    }
}
