package unnamed;

import android.os.CountDownTimer;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared countdown before a confirmation code may be sent again. Screens add a listener while
 * visible; running is true from start() until the time is up or the countdown is stopped.
 */
public class AppConfig {

    /** Wait before a code may be requested again. */
    public static final long RESEND_WAIT_MS = 120000L;

    public interface NetworkListener {
        /** remaining is in milliseconds. */
        void onTick(long remaining);

        void onFinish();
    }

    public static AppConfig instance;

    public final List<NetworkListener> listeners = new ArrayList<>();
    public boolean running;
    public CountDownTimer timer;

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /** Milliseconds as "m:ss" in Persian digits. */
    public static String formatDuration(long millis) {
        long seconds = (millis + 999) / 1000;
        return PersianDigits.toPersian(PersianDigits.formatSeconds(seconds));
    }

    /** Starts (or restarts) the countdown. Must be called on a thread with a Looper. */
    public void start() {
        if (timer != null) timer.cancel();
        running = true;
        timer = new CountDownTimer(RESEND_WAIT_MS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                for (NetworkListener l : new ArrayList<>(listeners)) l.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                running = false;
                timer = null;
                for (NetworkListener l : new ArrayList<>(listeners)) l.onFinish();
            }
        };
        timer.start();
    }

    /** Stops the countdown so a code may be requested at once; listeners get onFinish. */
    public void reset() {
        boolean wasRunning = running;
        if (timer != null) timer.cancel();
        timer = null;
        running = false;
        if (wasRunning) {
            for (NetworkListener l : new ArrayList<>(listeners)) l.onFinish();
        }
    }

    /** The confirmation step is over. */
    public void refresh() {
        reset();
    }

    public void reload() {
        reset();
    }

    public void clear() {
        reset();
    }

    /** A failed request must not keep the user waiting. */
    public void onRequestFailed() {
        reset();
    }
}
