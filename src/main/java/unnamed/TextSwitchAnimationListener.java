/*
 * Listener for an outgoing animation on a reader view's header text. When that animation ends, it
 * sets the new text and starts a 100 ms scale from zero to full size around the header's centre.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import ir.privazo.privazo_epub.view.EpubReaderView;

public class TextSwitchAnimationListener implements Animation.AnimationListener {
    public final EpubReaderView textView;
    public final String newText;

    public TextSwitchAnimationListener(EpubReaderView textView, String newText) {
        this.textView = textView;
        this.newText = newText;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Setting the text at the end of the first animation means the old text stays visible
        // while that animation runs.
        EpubReaderView.getHeaderTextView(this.textView).setText(this.newText);
        // The pivots are absolute pixels, and the halves use integer division, so a width of 201
        // pivots at 100.
        ScaleAnimation scale = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                EpubReaderView.getHeaderTextView(this.textView).getWidth() / 2,
                EpubReaderView.getHeaderTextView(this.textView).getHeight() / 2);
        // Fill-after keeps the header at full scale once the 100 ms run ends.
        scale.setFillAfter(true);
        scale.setDuration(100);
        EpubReaderView.getHeaderTextView(this.textView).startAnimation(scale);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
