/*
 * Click handler for font choices: it casts the clicked view to RadioButton and hands it to the
 * reader activity's changeFont, so it must be attached only to RadioButtons.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public final class FontChangeListener3 implements View.OnClickListener {
	public final EpubReaderActivity activity;

	public FontChangeListener3(EpubReaderActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
        activity.changeFont((RadioButton) v);
	}
}
