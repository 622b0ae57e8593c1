package unnamed;

import android.view.View;
import android.view.ViewGroup;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.core.MainActivity;

/**
 * Chapter list button of the player: slides the chapter sheet (a MiniPlayerView) over the player
 * and keeps the sliding panel still while it is open. Closing it goes through collapseSheet.
 */
public class ForwardClickListener implements View.OnClickListener {
    public final PlayerView owner;
    public final MainActivity activity;

    public ForwardClickListener(PlayerView owner, MainActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (owner.book == null || owner.sheetOpen) {
            return;
        }
        PlayerEvents.send(owner, activity, R.string.player_click_on_toc);
        if (owner.playerPanel != null && owner.playerPanel.getParent() != null) {
            ((ViewGroup) owner.playerPanel.getParent()).removeView(owner.playerPanel);
        }
        // themeMode 0 is the dark resource set
        owner.playerPanel = new MiniPlayerView(activity, owner.service, owner.book, owner.themeMode == 0) {
            @Override
            public void onClose() {
                // pinned first, so the toggle in collapseSheet slides the sheet out
                collapse();
                owner.collapseSheet();
            }
        };
        owner.playerPanel.setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                owner.playerPanel.onClose();
            }
        });
        owner.backgroundLayout.addView(owner.playerPanel, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        owner.sheetOpen = true;
        owner.slidingPanel.setTouchEnabled(false);
    }
}
