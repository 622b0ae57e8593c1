/*
 * Ends a PageLoader page-turn animation. The animation is finished, the outgoing page is reset,
 * and control passes to the loader's EpubPageSwitcher. A waiting page location is loaded next.
 * Otherwise the switcher completes the turn with the loader's forward flag, and the reader
 * callback reports the turn and refreshes the activity's reading state.
 */
package unnamed;

import android.view.animation.Animation;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public class PageLoadAnimationListener implements Animation.AnimationListener {
    public final PageLoader owner;
    public final PageLocation pendingPage;

    public PageLoadAnimationListener(PageLoader pageLoader, PageLocation pendingPage) {
        owner = pageLoader;
        this.pendingPage = pendingPage;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.finishAnimation();
        // The page that slid out is put back at rest before the views are swapped: it becomes the
        // back view that the next turn lays its page into.
        owner.reset();
        // Both branches run the same steps, and direction only changes the flag passed to
        // complete.
        if (owner.forward) {
            // Without a listener the animation ends after the reset, with nothing loaded or
            // reported.
            if (owner.listener == null) {
                return;
            }
            // The listener is assumed to be an EpubPageSwitcher.
            EpubPageSwitcher loadCallback = (EpubPageSwitcher) owner.listener;
            // A pending location is loaded instead of completing, so complete and the reader
            // notices are skipped in this call.
            if (pendingPage != null) {
                loadCallback.loadPage(pendingPage);
            } else {
                loadCallback.complete(true);
                // Without a holder callback the turn completes with no page-turned notice and no
                // state refresh.
                if (loadCallback.holder.callback != null) {
                    ((EpubReaderCallback) loadCallback.holder.callback).onPageTurned();
                    EpubReaderActivity.refreshReadingState(((EpubReaderCallback) loadCallback.holder.callback).activity);
                }
            }
        } else {
            if (owner.listener == null) {
                return;
            }
            EpubPageSwitcher loadCallback = (EpubPageSwitcher) owner.listener;
            if (pendingPage != null) {
                loadCallback.loadPage(pendingPage);
            } else {
                loadCallback.complete(false);
                if (loadCallback.holder.callback != null) {
                    ((EpubReaderCallback) loadCallback.holder.callback).onPageTurned();
                    EpubReaderActivity.refreshReadingState(((EpubReaderCallback) loadCallback.holder.callback).activity);
                }
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
