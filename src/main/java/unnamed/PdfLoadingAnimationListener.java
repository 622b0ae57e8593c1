package unnamed;

import android.view.View;
import android.view.animation.Animation;

import ir.zennetro.mybook.reader.pdf.NewPDFReaderActivity;

/**
 * Hides the PDF reader's loading page once it has slid out.
 */
public class PdfLoadingAnimationListener implements Animation.AnimationListener {
    public final NewPDFReaderActivity activity;

    public PdfLoadingAnimationListener(NewPDFReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.loadingPage.setVisibility(View.GONE);
    }
}
