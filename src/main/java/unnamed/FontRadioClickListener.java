/*
 * Routes a click on a font radio button to the reader activity's changeFont.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public final class FontRadioClickListener implements View.OnClickListener {
    public final EpubReaderActivity activity;

    public FontRadioClickListener(EpubReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View radioView) {
        // Fails with a ClassCastException on any view that isn't a RadioButton.
        activity.changeFont((RadioButton)radioView);
    }
}
