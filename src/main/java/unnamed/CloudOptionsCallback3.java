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
        // The fragment may have been detached before the response came back, and then UI work is
        // skipped.
        if (!holder.fragment.isAdded()) {
            return;
        }
        Toast.makeText(CloudOptionsDialogFragment.u(holder.fragment), error, Toast.LENGTH_SHORT).show();
        holder.fragment.hideProgress();
    }

    @Override
    public void onSuccess(String success) {
        if (!holder.fragment.isAdded()) {
            return;
        }
        Toast
                .makeText(CloudOptionsDialogFragment.b(holder.fragment), success, Toast.LENGTH_SHORT).show();
        // Cancels the download before the book record is deleted; the view update receives the
        // negated book id.
        BookDownloadManager.getInstance(CloudOptionsDialogFragment.m(holder.fragment)).remove(CloudOptionsDialogFragment.a(holder.fragment));
        ViewUtils.update(-CloudOptionsDialogFragment.a(holder.fragment).id, CloudOptionsDialogFragment.s(holder.fragment));
        BookManager.getInstance(CloudOptionsDialogFragment.t(holder.fragment)).deleteBook(CloudOptionsDialogFragment.a(holder.fragment).id);
        // Dismiss happens before hideProgress, and both run only while the fragment is attached.
        holder.fragment.dismiss();
        holder.fragment.hideProgress();
    }
}
