/*
 * Click listener that passes the clicked view to EpubReaderActivity.changeFont. It casts the view
 * to RadioButton, so it must only be set on radio buttons.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public final class FontChangeListener2 implements View.OnClickListener {
    public final EpubReaderActivity ac;

    public FontChangeListener2(EpubReaderActivity epubReaderActivity) {
        this.ac = epubReaderActivity;
    }

    @Override
    public void onClick(View view) {
        this.ac.changeFont((RadioButton) view);
    }
}
