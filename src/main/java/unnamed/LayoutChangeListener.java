/*
 * One-shot layout listener that loads highlights into an EPUB text view after its next layout.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

public class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final ReaderCallback owner;
    public final EpubTextView view;
    public final PageLocation target;

    public LayoutChangeListener(ReaderCallback owner, EpubTextView view, PageLocation target) {
        this.owner = owner;
        this.view = view;
        this.target = target;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                               int oldRight, int oldBottom) {
        // Removes itself first, so later layouts do not reload the highlights again.
        view.removeOnLayoutChangeListener(this);
        // The final argument is always true here.
        EpubReaderActivity.loadHighlights(owner.activity, view, target, true);
    }
}
