/*
 * Click listener for EpubReaderActivity that removes the reader's page info view on any click,
 * whichever view was tapped.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public class ReaderMenuClickListener implements View.OnClickListener {
	public final EpubReaderActivity activity;
	
	public ReaderMenuClickListener(EpubReaderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		EpubReaderActivity.removePageInfoView(this.activity);
	}
}
