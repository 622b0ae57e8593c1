package unnamed;

import android.view.View;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.presentation.components.slidingUpPanel.SlidingUpPanelLayout;

/**
 * Close button of the open player sheet: slides the sheet down to the bottom bar.
 */
public class SpeedClickListener implements View.OnClickListener {
    public final PlayerView owner;
    public final MainActivity activity;

    public SpeedClickListener(PlayerView owner, MainActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        owner.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        PlayerEvents.send(owner, activity, R.string.player_click_on_close);
    }
}
