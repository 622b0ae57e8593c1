/*
 * When the send quote animation ends, hides the send button and shows a long toast with the
 * after-send message; the start and repeat hooks need no handling.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.reader.epub.ui.SendQuoteFragment;

public class SendQuoteAnimationListener implements Animation.AnimationListener {
    public final SendQuoteFragment fragment;

    public SendQuoteAnimationListener(SendQuoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE removes the button from the layout, so it can no longer be tapped.
        fragment.sendButton.setVisibility(View.GONE);
        Toast.makeText(fragment.getContext(), fragment.getResources().getString(R.string.send_quote_dialog_after_message), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
