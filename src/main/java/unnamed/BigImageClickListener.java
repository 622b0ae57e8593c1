package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

/**
 * Closes the enlarged book image of the reader when it is tapped.
 */
public class BigImageClickListener implements View.OnClickListener {
    public final ReaderCallback host;

    public BigImageClickListener(ReaderCallback host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        EpubReaderActivity.closeBigImage(host.activity);
    }
}
