/*
 * Scroll listener that fades the comments screen's action bar in as the list moves away from its
 * top. It also shows the divider and title once the fade threshold is passed.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import ir.zennetro.mybook.fragments.QuoteCommentsListFragment;

public class QuoteCommentsScrollListener implements AbsListView.OnScrollListener {
    public final QuoteCommentsListFragment fragment;
    
    public QuoteCommentsScrollListener(QuoteCommentsListFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
    
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int currentScroll = fragment.getListScrollOffset();
        int replyOffset = fragment.replyOffset;
        int maxScroll = Math.abs(currentScroll);
        
        // While the first item is visible and the offset's magnitude is below replyOffset, the bar
        // color gets a proportional alpha and the divider and title stay hidden. For example,
        // offset -50 with replyOffset 200 gives alpha 0.25.
        if (firstVisibleItem == 0 && maxScroll < replyOffset) {
            float alpha = (float) maxScroll / (float) replyOffset;
            int baseColor = fragment.highlightColor;
            fragment.actionBar.setBackgroundColor(ViewUtils.withAlpha(alpha, baseColor));
            fragment.divider.setVisibility(View.GONE);
            fragment.actionBarTitle.setVisibility(View.GONE);
        } else if (replyOffset > 0 || firstVisibleItem > 0) {
            int fullColor = fragment.highlightColor;
            fragment.actionBar.setBackgroundColor(fullColor);
            fragment.divider.setVisibility(View.VISIBLE);
            fragment.actionBarTitle.setVisibility(View.VISIBLE);
        }
    }
}
