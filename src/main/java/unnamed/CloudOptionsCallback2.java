package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.fragments.CloudOptionsDialogFragment;

public class CloudOptionsCallback2 implements ResultCallback {
    public final CloudOptionsDialogFragment fragment;

    public CloudOptionsCallback2(CloudOptionsDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Stops the loading state and shows a toast only when the fragment is attached and the error
     * is non-empty.
     */
    @Override
    public void onError(String error) {
        if (!fragment.isAdded()) {
            return;
        }

        fragment.btnReadState.stopLoading();

        if (!StringUtils.isNullOrEmpty(error)) {
            Toast.makeText(CloudOptionsDialogFragment.getContext(this.fragment), error, 0)
                .show();
        }
    }

    /**
     * Marks the book paused, then reloads it by id so refreshBookState sees the stored state
     * before the dialog closes.
     */
    @Override
    public void onSuccess(String result) {
        if (!this.fragment.isAdded()) {
            return;
        }

        this.fragment.btnReadState.stopLoading();
        BookManager.getInstance(CloudOptionsDialogFragment.getInstanceContext(fragment))
                .setBookPaused(CloudOptionsDialogFragment.getBook(fragment));

        if (!StringUtils.isNullOrEmpty(result)) {
            Toast.makeText(CloudOptionsDialogFragment.getToastContext(this.fragment),
                    StringUtils.format(result), Toast.LENGTH_SHORT).show();
        }
        // The id comes from the book held before this call; the reloaded book replaces it.
        CloudOptionsDialogFragment.setBook(this.fragment,
                BookManager.getInstance(
                        CloudOptionsDialogFragment.getManagerContext(this.fragment))
                        .getBook(
                                CloudOptionsDialogFragment.getBook(this.fragment).id));
        CloudOptionsDialogFragment.refreshBookState(this.fragment);
        this.fragment.closeDialog();
    }
}
