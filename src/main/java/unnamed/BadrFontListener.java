package unnamed;

import android.view.View;
import android.widget.RadioButton;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

/**
 * Badr font radio button; the clicked view must be a RadioButton.
 */
public final class BadrFontListener implements View.OnClickListener {
    public final EpubReaderActivity activity;

    public BadrFontListener(EpubReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.changeFont((RadioButton) v);
    }
}
