/*
 * On click, refreshes the cloud options dialog, then asks the server for the read history of the
 * dialog's book, passing a callback that keeps a reference to this listener.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.CloudOptionsDialogFragment;
import ir.zennetro.mybook.taghchecore.connection.Communicator;

public class CloudOptionsClickListener3 implements View.OnClickListener {
    public final CloudOptionsDialogFragment fragment;

    public CloudOptionsClickListener3(CloudOptionsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.refreshDialog();
        Communicator.pullReadHistory2(fragment.book.id, new PullReadHistoryCallback(this));
    }
}
