package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.reader.epub.ui.SendQuoteFragment;

/**
 * Answer to sending a quote: on success the dialog switches to its sent layout (with the share
 * button); on failure the form is unlocked so the quote can be sent again.
 */
public class SendQuoteBitmapTask implements RequestCallback {
    public final SendQuoteFragment fragment;

    public SendQuoteBitmapTask(SendQuoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String message) {
        if (!fragment.isAdded())
            return;
        SendQuoteFragment.showSendingState(fragment);
        showToast(message);
    }

    @Override
    public void onError(String message) {
        if (!fragment.isAdded())
            return;
        fragment.resetSendState();
        showToast(message);
    }

    public final void showToast(String message) {
        if (!AppUtils.isNullOrEmpty(message) && fragment.getActivity() != null)
            Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
