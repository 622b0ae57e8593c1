package unnamed;

import android.view.View;

import ir.zennetro.mybook.audioBook.PlayService;

/**
 * Sleep timer display of the player: while a timer runs the time left replaces the timer icon;
 * when it is cancelled or runs out the icon comes back.
 */
public class PlaybackProgressListener implements PlayService.SleepTimerCallback {
    public final PlayerView owner;

    public PlaybackProgressListener(PlayerView owner) {
        this.owner = owner;
    }

    @Override
    public void reset() {
        owner.statusText.setVisibility(View.GONE);
        owner.loadingIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRemainder(String remaining) {
        owner.statusText.setVisibility(View.VISIBLE);
        owner.loadingIcon.clearAnimation();
        owner.loadingIcon.setVisibility(View.GONE);
        owner.statusText.setText(PersianDigits.toPersian(remaining));
    }
}
