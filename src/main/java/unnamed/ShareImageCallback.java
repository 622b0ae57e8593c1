package unnamed;

import android.graphics.Bitmap;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

/**
 * Receives the book's share image and hands it to the fragment's share intent.
 */
public class ShareImageCallback extends ImageRequest2 {
    public final BookDetailsFragment fragment;

    public ShareImageCallback(BookDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        if (fragment.isAdded()) {
            fragment.shareImage(1, bitmap);
        }
    }

    @Override
    public void onStarted() {
    }
}
