package unnamed;

import android.view.View;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.presentation.components.slidingUpPanel.SlidingUpPanelLayout;

/**
 * Book details button of the player: closes the sheet and opens the details page of the playing
 * book.
 */
public class RewindClickListener implements View.OnClickListener {
    public final PlayerView owner;
    public final MainActivity activity;

    public RewindClickListener(PlayerView owner, MainActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (owner.book == null) {
            return;
        }
        PlayerEvents.send(owner, activity, R.string.player_click_on_book_details);
        owner.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        activity.openBookDetails(owner.book, activity.getString(R.string.player_page));
    }
}
