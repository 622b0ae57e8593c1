package unnamed;

import android.content.Intent;
import android.view.View;

import ir.zennetro.mybook.audioBook.PlayService;

/**
 * Previous button of the full player: handled by the service like its previous-track action.
 */
public class PreviousClickListener implements View.OnClickListener {
    public final PlayerView owner;

    public PreviousClickListener(PlayerView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        PlayService.dispatchIntent(owner.service, new Intent("ACTION_PREVIOUS_TRACK"));
    }
}
