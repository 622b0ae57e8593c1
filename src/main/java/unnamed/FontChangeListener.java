/*
 * Passes a click on a font option to the EPUB reader's changeFont. The view is cast to
 * RadioButton, so the listener fits only radio buttons.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public final class FontChangeListener implements View.OnClickListener {

        public final EpubReaderActivity activity;

        public FontChangeListener(EpubReaderActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.changeFont((RadioButton) v);
        }
    }
