package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ir.zennetro.mybook.audioBook.PlayService;

/**
 * Receiver the play service registers for its control actions (play/pause, seek, tracks, volume,
 * becoming noisy); every broadcast is handled by the service as if it had been started with it.
 */
public class ActionReceiver extends BroadcastReceiver {
    public final PlayService service;

    public ActionReceiver(PlayService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PlayService.dispatchIntent(service, intent);
    }
}
