/*
 * Click listener fixed to one reader view and one position; each click passes the reader, the
 * clicked view and that position to EpubReaderView.applyHighlightColor.
 */
package unnamed;

import android.view.View;

import ir.privazo.privazo_epub.view.EpubReaderView;

public class EpubPageClickListener implements View.OnClickListener{

    public final EpubReaderView readerView;
    public final int position;

    public EpubPageClickListener(EpubReaderView readerView,int position){
        this.readerView=readerView;
        this.position=position;
    }

    @Override
    public void onClick(View view) {
        EpubReaderView.applyHighlightColor(readerView, view, position);
    }
}
