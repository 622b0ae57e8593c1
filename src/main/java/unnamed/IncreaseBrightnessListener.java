/*
 * Each click calls the activity's increaseBrightness once, ignoring which view was clicked; any
 * step size or upper limit is left to that method.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

/**
 * Brightness-up control in the reader settings panel.
 */
public final class IncreaseBrightnessListener implements View.OnClickListener {
    public final EpubReaderActivity activity;

    public IncreaseBrightnessListener(EpubReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.increaseBrightness();
    }
}
