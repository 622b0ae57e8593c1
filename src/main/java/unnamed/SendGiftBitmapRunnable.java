/*
 * When run, shows the fragment's gift bitmap in its gift image view.
 */
package unnamed;

import ir.zennetro.mybook.fragments.SendGiftFragment;

public class SendGiftBitmapRunnable implements Runnable {
    public final SendGiftFragment fragment;

    public SendGiftBitmapRunnable(SendGiftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Reads giftBitmap at run time, so it shows whatever bitmap the fragment holds then.
        fragment.giftImageView.setImageBitmap(fragment.giftBitmap);
    }
}
