package unnamed;

import android.view.View;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.presentation.components.slidingUpPanel.SlidingUpPanelLayout;

/**
 * "Buy full version" button of the player: the purchase is made on the book's details page, so the
 * sheet closes and that page opens.
 */
public class PlayerBuyClickListener implements View.OnClickListener {
    public final PlayerView owner;
    public final MainActivity activity;

    public PlayerBuyClickListener(PlayerView owner, MainActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (owner.book == null) {
            return;
        }
        PlayerEvents.send(owner, activity, R.string.player_click_on_buy);
        owner.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        activity.openBookDetails(owner.book, activity.getString(R.string.player_page));
    }
}
