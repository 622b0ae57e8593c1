package unnamed;

import ir.zennetro.presentation.views.TextView;

/**
 * Runnable that limits a TextView to as many lines as its measured height fits.
 */
public class TextMaxLinesRunnable implements Runnable {
    public final TextView textView;

    public TextMaxLinesRunnable(BooksBoxAdapter owner, TextView txtBookPublisher) {
        this.textView = txtBookPublisher;
    }

    @Override
    public void run() {
        // Rounds up height over line height, so 100 px over 30 px lines gives 4; a height of 0
        // before layout gives 0 lines.
        textView.setMaxLines((int) Math.ceil(textView.getHeight() / (float) textView.getLineHeight()));
    }
}
