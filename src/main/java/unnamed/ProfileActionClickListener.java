package unnamed;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import ir.zennetro.mybook.dialogfragments.ChooseProfileImageDialog;

/**
 * Camera option of the profile image dialog: closes the dialog and asks a camera app for a
 * photo. The photo comes back to the host activity's onActivityResult with REQUEST_CAPTURE (as
 * the "data" bitmap extra); nothing happens when no camera app is installed.
 */
public final class ProfileActionClickListener implements View.OnClickListener {
    public static final int REQUEST_CAPTURE = 12;

    public final ChooseProfileImageDialog dialog;

    public ProfileActionClickListener(ChooseProfileImageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(dialog.activity.getPackageManager()) != null)
            dialog.activity.startActivityForResult(intent, REQUEST_CAPTURE);
    }
}
