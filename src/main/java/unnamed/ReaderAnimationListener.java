package unnamed;

import android.view.animation.Animation;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public class ReaderAnimationListener implements Animation.AnimationListener {
    public final EpubReaderActivity activity;

    public ReaderAnimationListener(EpubReaderActivity activity) {this.activity = activity;}

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The note animation is over once it ends, so another note animation may start.
        activity.noteAnimating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
