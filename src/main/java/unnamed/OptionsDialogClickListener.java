package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.DownloadedBookOptionsDialogFragment;

/**
 * A tap on the options dialog outside its buttons closes it.
 */
public final class OptionsDialogClickListener implements View.OnClickListener {
    public final DownloadedBookOptionsDialogFragment fragment;

    public OptionsDialogClickListener(DownloadedBookOptionsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
