/*
 * Builds a library-tab cell on LibraryCellHolder. The constructors chain so that one
 * OrderBookPresenter and one PresenterCoverView are shared, with the cover serving both as the
 * superclass's image view and as the presenter's button.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ir.zennetro.presentation.components.MservicesActivity;

/**
 * A book of the library tab: the cover doubles as its download/open button (downloadButton is its
 * presenter) and the caption strip carries a marker placed by the share of the book read.
 */
public class TabBookListItemViewHolder extends LibraryCellHolder {
    public PresenterCoverView coverView;
    public OrderBookPresenter downloadButton;
    public View progressMarker;

    public TabBookListItemViewHolder(FrameLayout itemView, MservicesActivity activity, int coverWidth) {
        this(itemView, activity, coverWidth, new OrderBookPresenter(activity));
    }

    public TabBookListItemViewHolder(FrameLayout itemView, MservicesActivity activity, int coverWidth, OrderBookPresenter presenter) {
        this(itemView, activity, coverWidth, presenter, new PresenterCoverView(activity, presenter));
    }

    public TabBookListItemViewHolder(FrameLayout itemView, MservicesActivity activity, int coverWidth, OrderBookPresenter presenter, PresenterCoverView cover) {
        // Cover height is 1.48 times the width, truncated to int: a 100 px cover gets 148 px.
        super(itemView, activity, coverWidth, cover, (int) (coverWidth * 1.48f));
        coverView = cover;
        downloadButton = presenter;
        downloadButton.setButton(coverView);

        progressMarker = new View(activity);
        progressMarker.setBackgroundColor(0xFFE53935);
        // INVISIBLE rather than GONE, so the marker keeps its room in the caption while hidden.
        progressMarker.setVisibility(View.INVISIBLE);
        caption.addView(progressMarker, new LinearLayout.LayoutParams(ViewUtils.dpToPx(6.6666665f, activity), ViewUtils.dpToPx(3, activity)));
        // Called last because the superclass constructor runs before downloadButton is assigned.
        onNormalMode();
    }

    @Override
    public void onNormalMode() {
        // In normal mode, taps anywhere on the click area go to the presenter.
        clickArea.setOnClickListener(downloadButton);
    }
}
