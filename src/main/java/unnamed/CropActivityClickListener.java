/*
 * Click listener that passes any click to CropImageActivity's static onButtonClicked for the held
 * activity, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.soundcloud.android.crop.CropImageActivity;

public class CropActivityClickListener implements android.view.View.OnClickListener {
    public final CropImageActivity activity;

    public CropActivityClickListener(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CropImageActivity.onButtonClicked(activity);
    }
}
