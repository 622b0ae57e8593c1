/*
 * Tints a book details screen's action bar as its list scrolls. An open overflow popup forces the
 * menu color. Otherwise the background is cleared and then recomputed from how far the header has
 * moved.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.PopupWindow;

import ir.zennetro.mybook.fragments.bookDetails.BookDetailsFragment;

public class BookDetailsScrollListener implements AbsListView.OnScrollListener {

    public final BookDetailsFragment fragment;

    public BookDetailsScrollListener(BookDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    // Fades the action bar in while the header scrolls out of view.
    private void handleListScroll(int firstVisibleItem) {
        // The sign of the offset is dropped, so only the distance scrolled matters.
        int scrollOfList = Math.abs(fragment.getListScrollOffset());
        int headerHeight = fragment.bookDetailsTopCellViewHolder.contentView.getHeight();
        // Despite its name, this is the header height less the bar height, the span over which the
        // bar fades in. A 400 header and a 100 bar give 300, so a scroll of 150 yields alpha 0.5.
        int actionBarHeight = headerHeight - fragment.actionBarHeight;
        if (firstVisibleItem == 0 && scrollOfList < actionBarHeight) {
            float alpha = scrollOfList / ((float) actionBarHeight);
            fragment.actionBar.setBackgroundColor(ViewUtils.withAlpha(alpha, fragment.actionBarColor));
            fragment.actionBarTitle.setVisibility(View.GONE);
        } else if (actionBarHeight > 0 || firstVisibleItem > 0) {
            fragment.actionBar.setBackgroundColor(fragment.actionBarColor);
            fragment.actionBarTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (fragment.actionBar == null) {
            return;
        }
        PopupWindow p = fragment.morePopupWindow;
        if (p != null && p.isShowing()) {
            fragment.actionBar.setBackgroundColor(fragment.menuOpenActionBarColor);
        } else {
            fragment.actionBar.setBackgroundColor(0);
            this.handleListScroll(firstVisibleItem);
        }
    }
}
