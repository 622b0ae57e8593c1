/*
 * Layout listener for a list fragment. When measuring is requested, it reads the rendered heights
 * of the header and footer views, stores them through the fragment's setters, and writes the
 * stored value back as each view's layout height. It then unregisters itself from the content
 * view's observer, so later layouts do not run it again.
 */
package unnamed;

import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;

public class ListHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final BaseListFragment owner;

    public ListHeightLayoutListener(BaseListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        // The flag is cleared first, so the measuring pass runs once.
        if (BaseListFragment.needsMeasure(owner)) {
            BaseListFragment.setNeedsMeasure(owner, false);

            if (BaseListFragment.hasHeader(owner)) {
                // A height of zero means the view is not laid out yet, so its stored height and
                // layout params are left as they were.
                if (BaseListFragment.getHeaderView(owner).getHeight() > 0) {
                    BaseListFragment.setHeaderHeight(owner, BaseListFragment.getHeaderView(owner).getHeight());
                    AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) BaseListFragment.getHeaderView(owner).getLayoutParams();
                    layoutParams.height = BaseListFragment.getHeaderHeight(owner);
                    BaseListFragment.getHeaderView(owner).setLayoutParams(layoutParams);
                }
            }

            if (BaseListFragment.hasFooter(owner)) {
                if (BaseListFragment.getFooterView(owner).getHeight() > 0) {
                    BaseListFragment.setFooterHeight(owner, BaseListFragment.getFooterView(owner).getHeight());
                    AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) BaseListFragment.getFooterView(owner).getLayoutParams();
                    layoutParams.height = BaseListFragment.getFooterHeight(owner);
                    BaseListFragment.getFooterView(owner).setLayoutParams(layoutParams);
                }
            }
        }

        int sdkInt = Build.VERSION.SDK_INT;
        // Removal runs whether or not measuring happened on this call.
        BaseListFragment.getContentView(owner).getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
