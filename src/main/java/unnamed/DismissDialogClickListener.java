/*
 * Click handler that dismisses the profile-image dialog and then asks its activity, cast to
 * MainActivity, to open the cropped image; any other activity type throws ClassCastException.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.dialogfragments.ChooseProfileImageDialog;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final ChooseProfileImageDialog dialog;

    public DismissDialogClickListener(ChooseProfileImageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        ((MainActivity) dialog.activity).openCroppedImage();
    }
}
