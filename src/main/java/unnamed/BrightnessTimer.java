/*
 * Countdown timer that does nothing on each tick and, when the countdown ends, starts the
 * activity's fade-in animation on its centre brightness view, reached through the reader panel.
 */
package unnamed;

import android.os.CountDownTimer;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public class BrightnessTimer extends CountDownTimer {

        public final ReaderPanel panel;

        public BrightnessTimer(ReaderPanel panel, long millisInFuture, long countdownInterval) {
            super(millisInFuture, countdownInterval);
            this.panel = panel;
        }

        @Override
        public void onFinish() {
            EpubReaderActivity activity = panel.activity;
            activity.centerBrightnessView.startAnimation(EpubReaderActivity.getFadeInAnimation(activity));
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }
