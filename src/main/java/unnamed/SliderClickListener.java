/*
 * On any click, closes the slider of the activity given at construction.
 */
package unnamed;

import android.view.View;

import ir.zennetro.presentation.components.SliderActivity;

public class SliderClickListener implements View.OnClickListener {

    public final SliderActivity activity;

    public SliderClickListener(SliderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.closeSlider();
    }
}
