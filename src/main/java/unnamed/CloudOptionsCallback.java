/*
 * Handles the result of a request started from the cloud options dialog. Success shows the
 * returned message through MainActivity and closes the dialog. An error shows a toast,
 * unsubscribes the dialog's book in BookManager, dismisses the dialog and closes it. Both paths do
 * nothing once the fragment is no longer added.
 */
package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.fragments.CloudOptionsDialogFragment;

public class CloudOptionsCallback implements RequestCallback {
    public final CloudOptionsHolder owner;

    public CloudOptionsCallback(CloudOptionsHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String msg) {
        if (!owner.fragment.isAdded()) {
            return;
        }
        ((MainActivity) owner.fragment.activity).showMessage(null, msg, null);
        owner.fragment.dismissDialog();
    }

    @Override
    public void onError(String error) {
        if (!owner.fragment.isAdded()) {
            return;
        }
        Toast.makeText(owner.fragment.activity, error, Toast.LENGTH_SHORT).show();
        BookManager.getInstance(owner.fragment.activity).unsubscribeBook(owner.fragment.book.id);
        owner.fragment.getDialog().dismiss();
        owner.fragment.dismissDialog();
    }
}
