/*
 * Turns EPUB pages with two reader views kept by a PageNavigator. prepareNextPage or
 * preparePreviousPage lays out the neighbouring location in the back view and stores it in
 * nextPage. swapViews then brings that view to the front and makes nextPage the current location.
 * A prepare call that returns true has to come before the swap, since swapViews copies nextPage
 * whatever it holds. onTurnFinished and loadPage end a turn; loadPage then jumps to another page.
 */
package unnamed;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;
import ir.privazo.privazo_epub.view.EpubReaderView;

public class EpubPageSwitcher implements AnimationGate {

    public final PageNavigator holder;

    public EpubPageSwitcher(PageNavigator holder) {
        this.holder = holder;
    }

    /**
     * The navigator's callback has to be an EpubReaderCallback. It is told the page turned, and
     * then its activity's reading state is refreshed.
     */
    public void onTurnFinished(PageLocation location) {
        swapViews(false);
        if (holder.callback != null) {
            ((EpubReaderCallback) holder.callback).onPageTurned();
            final TocListener callback = holder.callback;
            final PageLocation currentPage = holder.currentLocation;
            EpubReaderActivity.refreshReadingState(((EpubReaderCallback) callback).activity);
        }
    }

    /**
     * Ends a finished slide in either direction: the prepared page comes to the front.
     */
    public void complete(boolean forward) {
        swapViews(false);
    }

    /**
     * Ends a slide by showing the given page instead of the prepared one.
     */
    public void loadPage(PageLocation page) {
        swapViews(false);
        holder.goTo(page);
    }

    public boolean prepareNextPage() {
        // At the last page nothing is laid out and nextPage is left as it was; false tells the
        // caller no page is ready.
        if (holder.pageSource.isLastPage(holder.currentLocation)) {
            return false;
        }
        // A location saved in pendingPage by swapViews(true) is shown instead of the one after the
        // current page.
        if (holder.pendingPage != null) {
            holder.nextPage = holder.pageSource.showPosition(holder.pendingPage, holder.secondView.getEpubReaderView());
        } else {
            holder.nextPage = holder.pageSource.nextLocation(holder.currentLocation, holder.secondView.getEpubReaderView());
        }
        return true;
    }

    public boolean preparePreviousPage() {
        if (holder.pageSource.isBeforeChapterEnd(holder.currentLocation)) {
            return false;
        }
        holder.nextPage = holder.pageSource.previousLocation(holder.currentLocation, holder.secondView.getEpubReaderView());
        return true;
    }

    public final void swapViews(boolean keepTocPage) {
        EpubReaderView temp = holder.currentPage;
        holder.currentPage = holder.secondView;
        holder.secondView = temp;
        holder.currentPage.bringToFront();
        if (keepTocPage) {
            holder.pendingPage = holder.currentLocation;
        } else {
            holder.pendingPage = null;
        }
        holder.currentLocation = holder.nextPage;
    }

}
