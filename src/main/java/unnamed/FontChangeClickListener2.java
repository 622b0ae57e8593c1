/*
 * Click listener that passes the clicked view to the reader activity's font change. It must be
 * attached only to RadioButtons, or the cast throws.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public final class FontChangeClickListener2 implements View.OnClickListener {
    public final EpubReaderActivity activity;

    public FontChangeClickListener2(EpubReaderActivity readerActivity) { activity = readerActivity; }

    @Override
    public void onClick(View v) {
        activity.changeFont((RadioButton) v);
    }
}
