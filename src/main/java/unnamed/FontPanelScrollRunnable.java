package unnamed;

import android.widget.RadioButton;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

/**
 * Scrolls the font panel so the checked font button is in view. Posted, because the scroll view
 * has no size until the panel is laid out.
 */
public final class FontPanelScrollRunnable implements Runnable {
    public final EpubReaderActivity activity;

    public FontPanelScrollRunnable(EpubReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RadioButton button = EpubReaderActivity.getSelectedFontButton(activity);
        if (button != null && activity.fontScrollView != null) {
            activity.fontScrollView.smoothScrollTo(0, button.getTop());
        }
    }
}
