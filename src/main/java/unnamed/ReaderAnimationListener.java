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
        // Hides the note once the animation ends, so the note stays visible for the whole
        // animation.
        EpubReaderActivity.setNoteVisible(activity, false);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
