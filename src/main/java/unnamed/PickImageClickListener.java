/*
 * Opens the image picker for a profile picture after closing the dialog, first asking for
 * read-storage permission on Android M and later if it is not granted.
 */
package unnamed;

import com.soundcloud.android.crop.Crop;
import android.support.v4.content.ContextCompat;
import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.dialogfragments.ChooseProfileImageDialog;

public final class PickImageClickListener implements View.OnClickListener {
    public final ChooseProfileImageDialog dialog;

    public PickImageClickListener(ChooseProfileImageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ChooseProfileImageDialog dialog = this.dialog;
        // The dialog is closed before either branch, so it is gone whether the picker opens or
        // permission is requested.
        dialog.dismiss();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(dialog.activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The explanatory message is shown only when no rationale is due and the stored flag
            // is set.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(dialog.activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE) &&
                    PreferenceStore.getInstance(dialog.activity).getFlag("READ_EXTERNAL_STORAGE_PREF")) {
                ((MainActivity) dialog.activity).showMessage(
                        null,
                        dialog.getResources().getString(R.string.need_write_to_external_storage),
                        null);
            }
            // Request code 11 tags this request in the activity's permission result; this click
            // returns without opening the picker.
            ActivityCompat.requestPermissions(dialog.activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    11);
            return;
        }

        // Crop.pickImage starts the picker from the activity, so the chosen image comes back
        // through the activity's result handling.
        Crop.pickImage(dialog.activity);
    }
}
