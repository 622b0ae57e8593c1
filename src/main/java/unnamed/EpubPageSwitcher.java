package unnamed;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;
import ir.privazo.privazo_epub.view.EpubReaderView;

public class EpubPageSwitcher implements AnimationGate {

    public final PageNavigator holder;

    public EpubPageSwitcher(PageNavigator holder) {
        this.holder = holder;
    }

    /**
     * Passing false clears pendingPage, so the next forward step computes from the new current
     * page.
     */
    public void onTurnFinished(PageLocation location) {
        swapViews(false);
        if (holder.callback != null) {
            ((EpubReaderCallback) holder.callback).onPageTurned();
            final PageTurnListener callback = holder.callback;
            final PageLocation currentPage = holder.currentPage;
            EpubReaderActivity.refreshReadingState(((EpubReaderCallback) callback).activity);
        }
    }

    /**
     * Returns false at the last page and leaves nextPage unchanged. The result is rendered into
     * the back view.
     */
    public boolean prepareNextPage() {
        if (holder.pageSource.isLastPage(holder.currentPage)) {
            return false;
        }
        if (holder.pendingPage != null) {
            // A page remembered by swapViews(true) is resumed in place of the normal next page.
            holder.nextPage = holder.pageSource.resumePage(holder.pendingPage, holder.secondView.getEpubReaderView());
        } else {
            holder.nextPage = holder.pageSource.nextPage(holder.currentPage, holder.secondView.getEpubReaderView());
        }
        return true;
    }

    public boolean preparePreviousPage() {
        if (holder.pageSource.isFirstPage(holder.currentPage)) {
            return false;
        }
        holder.nextPage = holder.pageSource.previousPage(holder.currentPage, holder.secondView.getEpubReaderView());
        return true;
    }

    /**
     * The back view, which holds the prepared page, comes to the front. Preparation must therefore
     * run before the swap, or currentPage takes a stale nextPage.
     */
    public final void swapViews(boolean keepTocPage) {
        EpubReaderView temp = holder.firstView;
        holder.firstView = holder.secondView;
        holder.secondView = temp;
        holder.firstView.bringToFront();
        if (keepTocPage) {
            holder.pendingPage = holder.currentPage;
        } else {
            holder.pendingPage = null;
        }
        holder.currentPage = holder.nextPage;
    }

}
