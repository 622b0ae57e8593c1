package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

/**
 * Settings button in the reader panel: opens or closes the settings panel.
 */
public final class SettingClickListener implements View.OnClickListener {
    public final EpubReaderActivity activity;

    public SettingClickListener(EpubReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSettingClick();
    }
}
