package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

/**
 * Font button in the reader panel: opens or closes the font panel.
 */
public final class ChangeFontClickListener implements View.OnClickListener {
    public final EpubReaderActivity activity;

    public ChangeFontClickListener(EpubReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onChangeFontClick();
    }
}
