/*
 * Sizes the slider pager from the cover image's current height and anchors it with gravity 81,
 * which is bottom plus horizontal center.
 */
package unnamed;

import android.widget.FrameLayout;

import ir.zennetro.presentation.components.SliderActivity;

public class ImageLayoutRunnable implements Runnable {
    public final SliderActivity activity;

    public ImageLayoutRunnable(SliderActivity sliderActivity) {
        this.activity = sliderActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        SliderActivity sliderActivity = this.activity;
        // Width scales the height by both factors. Example: a height of 1000 gives a width of 712
        // and, on the next line, a height of 828.
        SliderActivity.setCoverWidth(sliderActivity, (int) (SliderActivity.getCoverImage(sliderActivity).getHeight() * 0.7952286f * 0.8962772f));
        SliderActivity sliderActivity2 = this.activity;
        SliderActivity.setCoverHeight(sliderActivity2, (int) (SliderActivity.getCoverImage(sliderActivity2).getHeight() * 0.8289804f));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(SliderActivity.getCoverWidth(this.activity), SliderActivity.getCoverHeight(this.activity), 81);
        SliderActivity.getPager(this.activity).setLayoutParams(layoutParams);
    }
}
