/*
 * Passes every progress change of the reader's seek bar to the activity's setBrightness, whether
 * the user or code moved it; touch start and stop are ignored.
 */
package unnamed;

import android.widget.SeekBar;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public class EpubSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final EpubReaderActivity activity;

    public EpubSeekBarListener(EpubReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.setBrightness(progress);
    }
}
