/*
 * A click listener that forwards each tap to decreaseBrightness on the reader activity it was
 * given at construction.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public final class DecreaseBrightnessListener implements View.OnClickListener {
    public final EpubReaderActivity activity;

    public DecreaseBrightnessListener(EpubReaderActivity epubReaderActivity) {
        this.activity = epubReaderActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.decreaseBrightness();
    }
}
