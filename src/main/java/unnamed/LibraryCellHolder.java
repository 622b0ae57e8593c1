package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.components.MservicesActivity;

/**
 * A book cell of the downloaded-library grid, built in code inside the FrameLayout the list hands
 * over: the cover, a 10.67 dp caption strip under it, a check mark for selection mode and a
 * transparent view on top (clickArea) that takes the taps of selection mode.
 */
public abstract class LibraryCellHolder {
    public final FrameLayout itemView;
    public final MservicesActivity activity;
    public final int coverWidth;
    public LinearLayout caption;
    public ImageView checkView;
    public View clickArea;

    public LibraryCellHolder(FrameLayout itemView, MservicesActivity activity, int coverWidth, View cover, int coverHeight) {
        this.itemView = itemView;
        this.activity = activity;
        this.coverWidth = coverWidth;

        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(cover, new LinearLayout.LayoutParams(coverWidth, coverHeight));
        caption = new LinearLayout(activity);
        caption.setOrientation(LinearLayout.HORIZONTAL);
        column.addView(caption, new LinearLayout.LayoutParams(coverWidth, ViewUtils.dpToPx(10.666667f, activity)));
        itemView.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        checkView = new ImageView(activity);
        checkView.setImageResource(R.drawable.ic_check);
        checkView.setVisibility(View.GONE);
        int checkSize = ViewUtils.dpToPx(24, activity);
        itemView.addView(checkView, new FrameLayout.LayoutParams(checkSize, checkSize, Gravity.TOP | Gravity.END));

        clickArea = new View(activity);
        clickArea.setBackgroundColor(Color.TRANSPARENT);
        itemView.addView(clickArea, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Selection mode shows the check mark, opaque when the book is selected, and dims the others;
     * showCaption shows the strip under the cover; dimmed fades the whole cell. Outside selection
     * mode the tap goes to onNormalTap's target instead of the host's select listener.
     */
    public void setSelectionState(boolean selectionMode, boolean selected, boolean showCaption, boolean dimmed) {
        checkView.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        checkView.setAlpha(selected ? 1f : 0.3f);
        caption.setVisibility(showCaption ? View.VISIBLE : View.INVISIBLE);
        itemView.setAlpha(dimmed ? 0.5f : 1f);
        if (!selectionMode)
            onNormalMode();
    }

    /** Gives the tap back to the cell's own action when selection mode ends. */
    public abstract void onNormalMode();
}
