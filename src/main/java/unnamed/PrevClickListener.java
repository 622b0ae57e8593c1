/*
 * Moves the activity's pager back one page on click. On page 0 it does nothing, so the index never
 * goes below zero.
 */
package unnamed;

import android.view.View;

import ir.zennetro.presentation.components.SliderActivity;

public class PrevClickListener implements View.OnClickListener {

    public final SliderActivity activity;

    public PrevClickListener(SliderActivity sliderActivity) {
        this.activity = sliderActivity;
    }

    @Override
    public void onClick(View v) {
        if (SliderActivity.getCurrentPage(activity) > 0) {
            SliderActivity.getPager(activity).setCurrentItem(SliderActivity.getCurrentPage(activity) - 1);
        }
    }
}
