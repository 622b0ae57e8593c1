/*
 * Self-repeating runnable that redraws only the sticky view's area of a scroll view.
 */
package unnamed;

import ir.zennetro.presentation.views.StickyScrollView;

public class StickyInvalidateRunnable implements Runnable {

  public final StickyScrollView view;

  public StickyInvalidateRunnable(StickyScrollView view) {
    this.view = view;
  }

  @Override
  public void run() {
    if (StickyScrollView.getStickyView(view) != null) {
      int left = StickyScrollView.getStickyLeft(view, StickyScrollView.getStickyView(view));
      int top = StickyScrollView.getStickyTop(view, StickyScrollView.getStickyView(view));
      int right = StickyScrollView.getStickyRight(view, StickyScrollView.getStickyView(view));
      float scrollY = view.getScrollY();
      float displayHeight = StickyScrollView.getStickyView(view).getHeight();
      // The bottom edge is offset plus the sticky view's height plus the scroll, e.g. offset 0,
      // height 50 and scrollY 300 give 350.
      int bottom = (int) (StickyScrollView.getStickyOffset(view) + displayHeight + scrollY);
      view.invalidate(left, top, right, bottom);
    }
    // Reposting every 16 ms keeps it running even while no sticky view exists, until it is removed
    // from the view's queue.
    view.postDelayed(this, 16);
  }
}
