package unnamed;

import android.graphics.Bitmap;

import ir.zennetro.mybook.fragments.SendGiftFragment;

/**
 * Receives the gift image. The bitmap is kept on the fragment; it is shown now when the dialog
 * is resumed, else on its next resume.
 */
public class ImageLoadListener2 extends ImageRequest2 {
    public final SendGiftFragment fragment;

    public ImageLoadListener2(SendGiftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        fragment.giftBitmap = bitmap;
        fragment.loading = false;
        if (fragment.isResumed()) {
            fragment.loaded = true;
            fragment.showLoadedGift();
        }
    }

    @Override
    public void onStarted() {
    }
}
