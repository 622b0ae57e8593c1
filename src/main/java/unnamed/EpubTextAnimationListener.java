/*
 * When an animation on the reader's footer ends, this listener sets the footer to the stored text.
 * It then plays a 100 ms scale-up from zero to full size, centered on the footer, so the new text
 * appears to grow in place.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import ir.privazo.privazo_epub.view.EpubReaderView;

public class EpubTextAnimationListener implements Animation.AnimationListener {
    public final EpubReaderView textView;
    public final String text;

    public EpubTextAnimationListener(EpubReaderView textView, String text) {
        this.textView = textView;
        this.text = text;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        EpubReaderView.getFooterTextView(textView).setText(this.text);
        // The pivot is half the footer's width and height, using integer division; a 301 by 40
        // footer gives a pivot of (150, 20).
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, (float) (EpubReaderView.getFooterTextView(textView).getWidth() / 2), (float) (EpubReaderView.getFooterTextView(textView).getHeight() / 2));
        // Keeps the full-size scale after the animation ends instead of snapping back.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(100);
        EpubReaderView.getFooterTextView(textView).startAnimation(scaleAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
