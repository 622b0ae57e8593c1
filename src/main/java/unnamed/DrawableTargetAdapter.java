package unnamed;

import com.squareup.picasso.Picasso;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import ir.zennetro.presentation.views.CircleImageView;

/**
 * Picasso target of a CircleImageView for loads that are not bound to the view directly: the
 * initial disc stays until the (already circle-cropped) bitmap arrives.
 */
public class DrawableTargetAdapter extends CircleImageView.DrawableLoadTarget {
    public final CircleImageView circleView;

    public DrawableTargetAdapter(CircleImageView circleImageView) {
        circleImageView.super();
        this.circleView = circleImageView;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        this.circleView.setImageBitmap(bitmap);
    }

    /**
     * A failed load shows the initial disc again.
     */
    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        if (this.drawable != null) {
            this.circleView.setImageDrawable(this.drawable);
        }
    }

    /**
     * The initial disc is shown while loading.
     */
    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        this.circleView.setImageDrawable(placeHolderDrawable != null ? placeHolderDrawable : this.drawable);
    }
}
