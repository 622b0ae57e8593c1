/*
 * Coordinates page turns between two EpubReaderView instances. The constructor builds a PageLoader
 * and then, through bindListeners and bindAnimator, gives it a ReaderPageAdapter, the shared
 * scrollListener and a fresh EpubPageSwitcher gate, and registers the tap and drag listeners on
 * both views. goNext and goPrevious start a slide only when the subclass reports isAnimationReady.
 * refresh and goTo resolve a location through pageSource and, when a callback is set, refresh the
 * reading state of its activity.
 */
package unnamed;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;
import ir.privazo.privazo_epub.view.EpubReaderView;

/**
 * Turns pages between two reader views through one animator. currentLocation holds the resolved
 * location, and every way of setting a page clears pendingPage.
 */
public abstract class PageNavigator {
    public EpubReaderView currentPage;
    public EpubReaderView secondView;
    public PageLoaderState pageAnimator;
    public boolean rtl;
    public Mode transitionType;
    public PageLocation currentLocation, pendingPage = null, nextPage;
    public ReaderController pageSource;
    public TocListener callback;
    /**
     * Field initialisers run before the constructor body, so this listener already holds a
     * reference to the navigator while the other fields are still unset.
     */
    public PageDragListener pageTouchListener = new PageDragListener(this);
    public PageTapListener pageGestureListener;
    public EpubPageSwitcher scrollListener;
    public boolean swipeEnabled = false;
    public abstract boolean isAnimationReady();

    public PageNavigator(ReaderController pageSource, Mode transitionType, EpubReaderView currentPage, EpubReaderView secondView, boolean rtl, TocListener callback) {
        this.pageGestureListener = new PageTapListener(this);
        this.scrollListener = new EpubPageSwitcher(this);
        this.transitionType = Mode.Slide;

        this.transitionType = transitionType;
        // Whichever branch runs, the animator is a PageLoader built with the rtl flag.
        if (this.transitionType.ordinal() == 0) {
            this.pageAnimator = new PageLoader(rtl);
        } else {
            this.pageAnimator = new PageLoader(rtl);
        }
        this.pageSource = pageSource;
        this.callback = callback;
        this.currentPage = currentPage;
        this.secondView = secondView;
        this.rtl = rtl;
        // Must come after currentPage and secondView are assigned, since it registers listeners on
        // both; called earlier, it would dereference null views.
        this.bindListeners();
    }

    /**
     * Static accessor that returns the navigator's rtl flag.
     */
    public static boolean isRightToLeft(PageNavigator navigator) {
        return navigator.rtl;
    }

    public boolean goNext() {
        if (isAnimationReady()) {
            PageLoaderState pageAnimator = this.pageAnimator;
            boolean started;
            // Starts only when no transition is running and the gate allows the turn
            if (!pageAnimator.animating) {
                AnimationGate gate = pageAnimator.gate;
                // The gate is cast to EpubPageSwitcher, so a gate of any other type throws
                // ClassCastException. A null listener blocks the turn; bindAnimator sets it to
                // scrollListener.
                if ((gate == null || ((EpubPageSwitcher) gate).prepareNextPage()) && pageAnimator.listener != null) {
                    pageAnimator.forward = true;
                    // animating is set before slide, so a repeated call during the turn
                    // returns false.
                    pageAnimator.animating = true;
                    // Forward turns slide in the animator's own rightToLeft direction, and
                    // backward turns in the opposite one.
                    pageAnimator.slide(pageAnimator.rightToLeft);
                    started = true;
                } else {
                    started = false;
                }
            } else {
                started = false;
            }
            // false covers every refusal: not ready, a turn already running, the gate declining,
            // or no listener.
            if (started) {
                return true;
            }
        }
        return false;
    }

    public boolean goPrevious() {
        if (isAnimationReady()) {
            PageLoaderState pageAnimator = this.pageAnimator;
            boolean started;
            // Starts only when no transition is running and the gate allows the turn
            if (!pageAnimator.animating) {
                AnimationGate gate = pageAnimator.gate;
                if ((gate == null || ((EpubPageSwitcher) gate).preparePreviousPage()) && pageAnimator.listener != null) {
                    pageAnimator.forward = false;
                    pageAnimator.animating = true;
                    // Uses the reverse of goNext's slide direction; otherwise it follows the same
                    // steps, with forward set to false.
                    pageAnimator.slide(!pageAnimator.rightToLeft);
                    started = true;
                } else {
                    started = false;
                }
            } else {
                started = false;
            }
            if (started) {
                return true;
            }
        }
        return false;
    }

    public final void bindListeners() {
        bindAnimator();
        this.currentPage.addTapListener(this.pageGestureListener);
        this.currentPage.addDragListener(this.pageTouchListener);
        this.secondView.addTapListener(this.pageGestureListener);
        this.secondView.addDragListener(this.pageTouchListener);
    }

    /**
     * Gives the animator the views to move, the turn-end listener and the gate; needed again
     * whenever pageAnimator is replaced.
     */
    public final void bindAnimator() {
        PageLoaderState pageAnimator = this.pageAnimator;
        pageAnimator.adapter = new ReaderPageAdapter(this);
        pageAnimator.listener = this.scrollListener;
        // The gate is a separate EpubPageSwitcher, not the scrollListener instance that serves as
        // the listener.
        pageAnimator.gate = new EpubPageSwitcher(this);
    }

    public void refresh() {
        this.pendingPage = null;
        // pendingPage is cleared first; the location that showPosition returns, not the one passed
        // in, becomes currentLocation.
        this.currentLocation = this.pageSource.showPosition(this.currentLocation, this.currentPage.getEpubReaderView());
        if(this.callback != null) {
            // The callback is cast to EpubReaderCallback, so any other TocListener type throws
            // ClassCastException here.
            EpubReaderActivity.refreshReadingState(((EpubReaderCallback)this.callback).activity);
        }

    }

    public void goTo(PageLocation page) {
        this.pendingPage = null;
        this.currentLocation = this.pageSource.showPosition(page, this.currentPage.getEpubReaderView());
        if(this.callback != null) {
            EpubReaderActivity.refreshReadingState(((EpubReaderCallback)this.callback).activity);
        }

    }

    /**
     * Only records the location and clears pendingPage; neither pageSource nor the callback is
     * called, so nothing is redrawn here.
     */
    public void moveTo(PageLocation page) {
        this.currentLocation = page;
        this.pendingPage = null;
    }

    /**
     * Slide is the only constant, so ordinal() is always 0.
     */
    public enum Mode {
        Slide
    }
}
