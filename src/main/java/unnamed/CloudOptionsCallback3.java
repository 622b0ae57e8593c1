/*
 * Handles the result of a request made from the cloud options dialog. On error it shows the
 * message and closes the progress dialog; on success it also removes the book's downloads, calls
 * ViewUtils.update, deletes the book through BookManager and dismisses the fragment.
 */
package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.fragments.CloudOptionsDialogFragment;

public class CloudOptionsCallback3 implements RequestCallback {

    public final CloudOptionsClickListener2 holder;

    public CloudOptionsCallback3(CloudOptionsClickListener2 holder) {
        this.holder = holder;
    }

    @Override
    public void onError(String error) {
        // Both callbacks do nothing once the fragment is detached, so its activity is not used
        // after removal.
        if (!holder.fragment.isAdded()) {
            return;
        }
        Toast.makeText(holder.fragment.activity, error, Toast.LENGTH_SHORT).show();
        holder.fragment.dismissDialog();
    }

    @Override
    public void onSuccess(String success) {
        if (!holder.fragment.isAdded()) {
            return;
        }
        Toast
                .makeText(holder.fragment.activity, success, Toast.LENGTH_SHORT).show();
        BookDownloadManager.getInstance(holder.fragment.activity).removeBookDownloads(holder.fragment.book);
        // The book id is passed negated, so book 42 is sent as -42.
        ViewUtils.update(-holder.fragment.book.id, holder.fragment.activity);
        BookManager.getInstance(holder.fragment.activity).deleteBook(holder.fragment.book.id);
        holder.fragment.dismiss();
        holder.fragment.dismissDialog();
    }
}
