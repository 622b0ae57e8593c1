package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.core.MainActivity;

/**
 * Sleep timer button (icon and remaining-time text) of the player: offers stop delays, stopping at
 * the end of the current file, and cancelling a running timer.
 */
public class LoadingClickListener implements View.OnClickListener {
    // delays in minutes; PlayService reads 1400 as "at the end of the current file"
    public static final int[] DELAYS = {15, 30, 45, 60, 1400};

    public final PlayerView owner;
    public final MainActivity activity;

    public LoadingClickListener(PlayerView owner, MainActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PlayerEvents.send(owner, activity, R.string.player_click_on_timer);
        final boolean running = owner.service.isTracking();
        String[] items = new String[DELAYS.length + (running ? 1 : 0)];
        for (int i = 0; i < DELAYS.length; i++) {
            items[i] = DELAYS[i] == 1400 ? activity.getString(R.string.end)
                    : PersianDigits.toPersian(DELAYS[i]) + " " + activity.getString(R.string.minute);
        }
        if (running) {
            items[DELAYS.length] = activity.getString(R.string.cancel);
        }
        new AlertDialog.Builder(activity).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // a new choice replaces a running timer
                owner.service.resetPlayback();
                if (which < DELAYS.length) {
                    owner.service.startSleepTimer(DELAYS[which]);
                }
            }
        }).show();
    }
}
