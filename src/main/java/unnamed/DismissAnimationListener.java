/*
 * Animation listener that finishes closing the EPUB content dialog once its exit animation ends.
 */
package unnamed;

import android.view.animation.Animation;

import ir.zennetro.mybook.reader.epub.ui.EpubContentDialogFragment;

public class DismissAnimationListener implements Animation.AnimationListener {
  
  public final EpubContentDialogFragment fragment;
  
  public DismissAnimationListener(EpubContentDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAnimationStart(Animation animation) {

  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // The listener is optional; when it is set, it is told before the dialog is dismissed.
    if (EpubContentDialogFragment.getListener(fragment) != null) {
      EpubContentDialogFragment.getListener(fragment).onClosed2();
    }
    fragment.dismiss();
  }

  @Override
  public void onAnimationRepeat(Animation animation) {

  }
}
