/*
 * Click handler for a CloudOptionsDialogFragment. It closes the dialog first, then asks
 * Communicator to unsubscribe the fragment's book by id, reporting back through a
 * CloudOptionsCallback3 that holds this listener.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.CloudOptionsDialogFragment;
import ir.zennetro.mybook.taghchecore.connection.Communicator;

public class CloudOptionsClickListener2 implements View.OnClickListener {
    public final CloudOptionsDialogFragment fragment;

    public CloudOptionsClickListener2(CloudOptionsDialogFragment CloudOptionsDialogFragment) {
        this.fragment = CloudOptionsDialogFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismissDialog();
        Communicator.unsubscribeBooks2(fragment.book.id, new CloudOptionsCallback3(this));
    }
}
