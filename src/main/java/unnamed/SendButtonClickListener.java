package unnamed;

import android.content.Intent;
import android.view.View;

import ir.zennetro.mybook.fragments.SendGiftFragment;

/**
 * Send button of the gift dialog: shares the gift image with the gift link as its text, or the
 * link alone when the image cannot be saved. The button stays in its busy state until the
 * dialog resumes from the share chooser.
 */
public final class SendButtonClickListener implements View.OnClickListener {
    public final SendGiftFragment fragment;

    public SendButtonClickListener(SendGiftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sendButton.setEnabled(false);
        fragment.sendText.setVisibility(View.GONE);
        fragment.sendProgress.setVisibility(View.VISIBLE);
        fragment.giftSent = true;

        ShareImageBuilder builder = new ShareImageBuilder(fragment.giftTitle, "", "", "", 0);
        builder.shareText = fragment.giftUrl;
        if (fragment.giftBitmap == null || !builder.saveAndShare(fragment.activity, fragment.giftBitmap)) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, fragment.giftUrl);
            fragment.activity.startActivity(Intent.createChooser(intent, fragment.giftTitle));
        }
    }
}
