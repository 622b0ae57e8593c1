package unnamed;

import android.os.CountDownTimer;

/**
 * Sleep timer countdown of the player: each tick stores the time left and shows it through the
 * controller's callback; when it runs out, playback is stopped.
 */
public class SleepCountDownTimer extends CountDownTimer {
    public final PlaybackController controller;

    public SleepCountDownTimer(PlaybackController controller, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.controller = controller;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        controller.remaining = millisUntilFinished;
        if (controller.callback != null) {
            controller.callback.setRemainder(PersianDigits.formatTime(millisUntilFinished));
        }
    }

    @Override
    public void onFinish() {
        controller.remaining = 0;
        // stopping also resets the controller, which clears the timer display
        controller.playService.stopAndRelease();
    }
}
