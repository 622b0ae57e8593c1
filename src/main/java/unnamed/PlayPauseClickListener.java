package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.bookDetails.audioButtons.playPauseButton.PlayPauseButtonView;

/**
 * Click on a play/pause button; ignored until a presenter has been attached to the view.
 */
public class PlayPauseClickListener implements View.OnClickListener {
    public final PlayPauseButtonView view;

    public PlayPauseClickListener(PlayPauseButtonView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        OrderBookRequest2 presenter = PlayPauseButtonView.presenterOf(view);
        if (presenter != null) {
            presenter.onClick();
        }
    }
}
