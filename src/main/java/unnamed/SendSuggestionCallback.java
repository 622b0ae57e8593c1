/*
 * Shows the outcome of sending a book suggestion. Errors go to the fragment's reportError; a
 * success toasts the server message only when it is non-empty.
 */
package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.fragments.SendBookSuggestionFragment;

public class SendSuggestionCallback extends BaseMservicesFragment.ResultCallback {
    public final SendBookSuggestionFragment fragment;

    public SendSuggestionCallback(SendBookSuggestionFragment sendBookSuggestionFragment) {
        // ResultCallback is an inner class of BaseMservicesFragment, so the fragment is its
        // enclosing instance.
        sendBookSuggestionFragment.super();
        this.fragment = sendBookSuggestionFragment;
    }

    @Override
    public void showError(String error) {
        SendBookSuggestionFragment.reportError(this.fragment, error);
    }

    @Override
    public void showSuccess(String success) {
        if (!AppUtils.isNullOrEmpty(success)) {
            // getActivity is read when the result arrives, not when the request was sent.
            Toast.makeText(this.fragment.getActivity(), success, 0).show();
        }
    }
}
