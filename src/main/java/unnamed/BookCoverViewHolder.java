/*
 * Builds the holder for one cover cell and sizes it by view type. Type 1 is an invisible spacer
 * that ignores clicks. Type 2 is a full cover, and type 3 is a square audio-book cover. The three
 * LayoutParams are static, so the first holder built fixes them for every later holder.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

public class BookCoverViewHolder extends RecyclerView.ViewHolder {
    public BookCoverStateView coverView;
    /**
     * The same LayoutParams instances are set on every holder of a type, so changing a field on
     * one changes them all.
     */
    public static LinearLayout.LayoutParams hiddenLayoutParams;
    public static LinearLayout.LayoutParams coverLayoutParams;
    public static LinearLayout.LayoutParams noCoverLayoutParams;


    public BookCoverViewHolder(BookCoverStateView coverView, int viewType) {
        super(coverView);

        this.coverView = coverView;
        // Only hiddenLayoutParams is checked, but all three are set together, so one null test
        // covers them. The adapter's cover sizes are read only at this first moment, so later size
        // changes are not seen.
        if (hiddenLayoutParams == null) {
            hiddenLayoutParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx(16, this.coverView.getContext()), 0);
            hiddenLayoutParams.setMargins(0, 0, 0, 0);

            noCoverLayoutParams = new LinearLayout.LayoutParams(BooksBoxAdapter.coverWidth, BooksBoxAdapter.coverHeight);
            noCoverLayoutParams.setMargins(ViewUtils.dpToPx(16, this.coverView.getContext()), 0, 0, 0);

            // Square side equals coverWidth, and the top margin makes up the height difference.
            // For example, width 100 and height 150 give a 100x100 view 50 down, so its bottom
            // lines up with 150-tall covers.
            coverLayoutParams = new LinearLayout.LayoutParams(BooksBoxAdapter.coverWidth, BooksBoxAdapter.coverWidth);
            coverLayoutParams.setMargins(ViewUtils.dpToPx(16, this.coverView.getContext()), BooksBoxAdapter.coverHeight - BooksBoxAdapter.coverWidth, 0, 0);
        }
        // Any other viewType keeps the view's existing layout params and cover mode.
        if (viewType == 1) {
            this.coverView.setLayoutParams(hiddenLayoutParams);
            this.coverView.setClickable(false);
            this.coverView.setLongClickable(false);
            this.coverView.setVisibility(View.INVISIBLE);
        } else if (viewType == 2) {
            this.coverView.setLayoutParams(noCoverLayoutParams);
            this.coverView.setAudioBookCover(false);
        } else if (viewType == 3) {
            this.coverView.setLayoutParams(coverLayoutParams);
            this.coverView.setAudioBookCover(true);
        }
    }
}
