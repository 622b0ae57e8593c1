package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.fragments.DownloadedBookOptionsDialogFragment;

public class DownloadedBookCallback implements RequestCallback {

    public final DownloadedBookOptionsDialogFragment fragment;

    public DownloadedBookCallback(DownloadedBookOptionsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String error) {
        // Skips all UI work once the fragment has left its activity.
        if (!fragment.isAdded()) {
            return;
        }

        this.fragment.btnReadState.stopLoading();
        // Empty error messages stop the loading state without showing a toast.
        if (!AppUtils.isNullOrEmpty(error))
            Toast.makeText(DownloadedBookOptionsDialogFragment.p(this.fragment), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String success) {
        if (!fragment.isAdded()) {
            return;
        }

        this.fragment.btnReadState.stopLoading();
        BookManager.getInstance(DownloadedBookOptionsDialogFragment.k(this.fragment)).updateBook(DownloadedBookOptionsDialogFragment.m(this.fragment));
        if (!AppUtils.isNullOrEmpty(success))
            Toast.makeText(DownloadedBookOptionsDialogFragment.l(this.fragment), PersianDigits.toPersian(success), Toast.LENGTH_SHORT).show();
        // Reloads the book after the update so the fragment holds the stored copy.
        DownloadedBookOptionsDialogFragment.a(this.fragment,
                BookManager.getInstance(DownloadedBookOptionsDialogFragment.n(this.fragment)).getBook(DownloadedBookOptionsDialogFragment.m(this.fragment).id));
        DownloadedBookOptionsDialogFragment.o(this.fragment);
        this.fragment.dialog.dismiss();
    }
}
