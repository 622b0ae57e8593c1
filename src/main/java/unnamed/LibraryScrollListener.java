/*
 * Scroll listener for one list page inside MyLibraryFragment that drives the shared search header.
 * onScrollStateChanged stores each new state on the page, and onScroll reports offsets to the
 * ScrollCallback only while that stored state is not 0 (idle). When the current page goes idle
 * while the header is moving or animating, the header snaps open or closed and the other pages are
 * shifted to match. The search field stays enabled only while the header shows.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

import ir.zennetro.mybook.fragments.MyLibraryFragment;

public class LibraryScrollListener
        implements AbsListView.OnScrollListener {
    public final ScrollCallback listener;
    public final BaseListFragment pageView;

    public LibraryScrollListener(BaseListFragment fragment, ScrollCallback callback) {
        this.pageView = fragment;
        this.listener = callback;
    }

    @Override
    public void onScroll(AbsListView view, int i, int i2, int i3) {
        boolean z = false;
        // Any exception is swallowed and that scroll report is skipped, for example when
        // getChildAt(0) returns null because the list has no children yet.
        try {
            if (this.pageView.pendingScroll != 0) {
                // i is the first visible position; only when item 0 is on screen can the header
                // offset be read from its top.
                if (i == 0) {
                    ScrollCallback scrollCallback = this.listener;
                    int scrollPosition = this.pageView.getScreenId();
                    // Negating the top gives the pixels scrolled past; a top of -40 reports 40.
                    int firstChildOffset = -BaseListFragment.getListView(this.pageView).getChildAt(0).getTop();
                    // stopMoving is true when item 0 sits exactly at the top, or exactly pageSize
                    // minus footerMinHeight above it; with 300 and 100 that is a top of -200.
                    if (BaseListFragment.getListView(this.pageView).getChildAt(0).getTop() == 0 || BaseListFragment.getListView(this.pageView).getChildAt(0).getTop() == -(this.pageView.getPageSize() - this.pageView.getFooterMinHeight())) {
                        z = true;
                    }
                    scrollCallback.updateScrollPosition(scrollPosition, firstChildOffset, z, true);
                    return;
                }
                // Item 0 is off screen, so the full page size is reported with stopMoving true and
                // scrollInProgress false.
                this.listener.updateScrollPosition(this.pageView.getScreenId(), this.pageView.getPageSize(), true, false);
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
        // Stored first so that onScroll on this page sees the new state.
        this.pageView.pendingScroll = state;
        int pageId = this.pageView.getScreenId();
        // The listener must be a MyLibraryScrollListener, or this cast throws ClassCastException.
        MyLibraryScrollListener callback = (MyLibraryScrollListener) this.listener;
        // Only the page the fragment shows as current may move the header.
        if (MyLibraryFragment.isCurrentPage(callback.fragment, pageId)) {
            MyLibraryFragment.setScrollState(callback.fragment, state);
            if (MyLibraryFragment.isHeaderMoving(callback.fragment) || MyLibraryFragment.isHeaderAnimating(callback.fragment)) {
                if (state == 0) {
                    // On idle the header snaps by its offset. With a height of 120, an offset of
                    // 50 is below 60, so the list scrolls to the top and the header shows; an
                    // offset of 70 scrolls to item 1 at footerMinHeight and hides it.
                    if (MyLibraryFragment.isHeaderMoving(callback.fragment)) {
                        // snap the header fully open or closed, whichever is nearer
                        if (MyLibraryFragment.getHeaderOffset(callback.fragment) < MyLibraryFragment.getHeaderHeight() / 2) {
                            ((BaseListFragment) MyLibraryFragment.getPages(callback.fragment).get(MyLibraryFragment.getCurrentPage(callback.fragment))).scrollToPosition(0, 0);
                            MyLibraryFragment.setHeaderShown(callback.fragment, true);
                        } else {
                            ((BaseListFragment) MyLibraryFragment.getPages(callback.fragment).get(MyLibraryFragment.getCurrentPage(callback.fragment)))
                                    .scrollToPosition(1, ((BaseListFragment) MyLibraryFragment.getPages(callback.fragment).get(MyLibraryFragment.getCurrentPage(callback.fragment))).getFooterMinHeight());
                            MyLibraryFragment.setHeaderShown(callback.fragment, false);
                            callback.fragment.txtSearch.clearFocus();
                            ((InputMethodManager) MyLibraryFragment.getActivityContext(callback.fragment).getSystemService("input_method"))
                                    .hideSoftInputFromWindow(callback.fragment.txtSearch.getWindowToken(), 0);
                        }
                    }
                    // bring the other pages in line with the header state of the current page
                    MyLibraryFragment.getHeaderShownStates(callback.fragment)[MyLibraryFragment.getCurrentPage(callback.fragment)] = MyLibraryFragment.isHeaderShown(callback.fragment);
                    // A page whose flag differs is shifted by +searchBoxHeight when the header is
                    // now shown and by -searchBoxHeight when it is hidden. Its flag is then
                    // updated, so a later pass leaves it alone.
                    for (int page = 0; page < MyLibraryFragment.getHeaderShownStates(callback.fragment).length; page++) {
                        if (page != MyLibraryFragment.getCurrentPage(callback.fragment)
                                && MyLibraryFragment.getHeaderShownStates(callback.fragment)[page] != MyLibraryFragment.isHeaderShown(callback.fragment)) {
                            int distance = (MyLibraryFragment.isHeaderShown(callback.fragment) ? 1 : -1) * MyLibraryFragment.searchBoxHeight;
                            ((BaseListFragment) MyLibraryFragment.getPages(callback.fragment).get(page)).shiftListBy(distance);
                            MyLibraryFragment.getHeaderShownStates(callback.fragment)[page] = MyLibraryFragment.isHeaderShown(callback.fragment);
                        }
                    }
                }
                MyLibraryFragment fragment = callback.fragment;
                // Runs on every state change while the header is moving or animating, not only on
                // idle.
                fragment.txtSearch.setEnabled(MyLibraryFragment.isHeaderShown(fragment));
                if (!MyLibraryFragment.isHeaderShown(callback.fragment)) {
                    callback.fragment.txtSearch.clearFocus();
                    ((InputMethodManager) MyLibraryFragment.getHostActivity(callback.fragment).getSystemService("input_method"))
                            .hideSoftInputFromWindow(callback.fragment.txtSearch.getWindowToken(), 0);
                }
            }
        }
    }
}
