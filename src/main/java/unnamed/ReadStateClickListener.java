package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.CloudOptionsDialogFragment;

/**
 * Read-state button of the cloud book options: archives the book or marks it unread.
 */
public final class ReadStateClickListener implements View.OnClickListener {
    public final CloudOptionsDialogFragment fragment;

    public ReadStateClickListener(CloudOptionsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.changeReadState();
    }
}
