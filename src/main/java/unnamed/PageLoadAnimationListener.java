package unnamed;

import android.view.animation.Animation;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public class PageLoadAnimationListener implements Animation.AnimationListener {
    public final PageLoader owner;
    public final PendingPage pendingPage;

    public PageLoadAnimationListener(PageLoader pageLoader, PendingPage pendingPage) {
        owner = pageLoader;
        this.pendingPage = pendingPage;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Animation state is finished before any callback, so it is cleared even when there is no
        // listener.
        owner.finishAnimation();
        // The two branches differ only in the direction passed to complete.
        if (owner.forward) {
            if (owner.listener == null) {
                return;
            }
            // The listener is assumed to be a PageLoadCallback.
            PageLoadCallback loadCallback = (PageLoadCallback) owner.listener;
            // A pending page is loaded instead of completing. The page is reported shown and
            // reading state is refreshed only when nothing is pending and the holder has a
            // callback.
            if (pendingPage != null) {
                loadCallback.loadPage(pendingPage);
            } else {
                loadCallback.complete(true);
                if (loadCallback.holder.callback != null) {
                    ((PageRenderer) loadCallback.holder.callback).onPageShown();
                    EpubReaderActivity.refreshReadingState(((PageRenderer) loadCallback.holder.callback).activity);
                }
            }
        } else {
            if (owner.listener == null) {
                return;
            }
            PageLoadCallback loadCallback = (PageLoadCallback) owner.listener;
            if (pendingPage != null) {
                loadCallback.loadPage(pendingPage);
            } else {
                loadCallback.complete(false);
                if (loadCallback.holder.callback != null) {
                    ((PageRenderer) loadCallback.holder.callback).onPageShown();
                    EpubReaderActivity.refreshReadingState(((PageRenderer) loadCallback.holder.callback).activity);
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
