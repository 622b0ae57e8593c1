/*
 * Dismisses the profile image dialog on click.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.dialogfragments.ChooseProfileImageDialog;

public class DismissClickListener implements View.OnClickListener {
    public final ChooseProfileImageDialog dialog;

    public DismissClickListener(ChooseProfileImageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Holds no state of its own; each click only dismisses.
        dialog.dismiss();
    }
}
