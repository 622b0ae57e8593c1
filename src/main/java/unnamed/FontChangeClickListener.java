/*
 * Click listener for font choices in EpubReaderActivity. The clicked view is passed to changeFont
 * as a RadioButton, so it must be attached only to RadioButtons or the cast fails.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public final class FontChangeClickListener implements View.OnClickListener {
	public final EpubReaderActivity activity;
	
	public FontChangeClickListener(EpubReaderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.changeFont((RadioButton)view);
	}
}
