package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Holder of the box item that BooksBoxAdapter builds in code (type 2): a frame holding the text
 * column, the arrow icon and the bottom divider, in that order. The banner image is later inserted
 * at index 0, so the children are taken here, before any bind.
 */
public class BoxViewHolder extends BaseViewHolder {
    public FrameLayout container;
    /**
     * The same frame as container, under the names used by callers outside the adapter.
     */
    public FrameLayout frame;
    public View root;
    public LinearLayout textContainer;
    public View headerDivider;
    public View footerDivider;

    public BoxViewHolder(FrameLayout itemView) {
        this.rootView = itemView;
        this.root = itemView;
        this.container = itemView;
        this.frame = itemView;
        this.textContainer = (LinearLayout) itemView.getChildAt(0);
        this.headerDivider = itemView.getChildAt(1);
        this.footerDivider = itemView.getChildAt(2);
    }
}
