/*
 * Receives a WebViewFragment gift result as a Bundle. When one arrives, the owner's book is saved
 * into it and a SendGiftFragment dialog is shown with it. A null result does nothing.
 */
package unnamed;

import android.os.Bundle;

import ir.zennetro.mybook.fragments.SendGiftFragment;
import ir.zennetro.mybook.fragments.WebViewFragment;
import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

public class GiftResultCallback implements WebViewFragment.GiftListener {
    public final GiftRequestListener owner;

    public GiftResultCallback(GiftRequestListener giftSender) {
        this.owner = giftSender;
    }

    @Override
    public void onResult(Object value) {
        Bundle bundle = (Bundle) value;
        if (bundle != null) {
            bundle = owner.fragment.book.saveToBundle(bundle);

            SendGiftFragment dialogFragment = new SendGiftFragment();
            // If saveToBundle gives null, the dialog opens without arguments.
            if (bundle != null)
                dialogFragment.setArguments(bundle);
            dialogFragment.show(owner.fragment.activity.getSupportFragmentManager(), null);
        }
    }

}
