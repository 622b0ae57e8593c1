/*
 * On click the form is checked, the sender contact is taken from the stored account, progress is
 * shown and the feedback is sent; SendSuggestionCallback handles the answer.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.fragments.SendBookSuggestionFragment;
import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.data.Account;

/**
 * Send button of the book suggestion form: the book name is required; name, author, publisher
 * and description go out as a book-suggestion feedback with the account's email (or phone).
 */
public final class SendBookSuggestionClickListener implements View.OnClickListener {
    public final SendBookSuggestionFragment fragment;

    public SendBookSuggestionClickListener(SendBookSuggestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideKeyboard();
        // Trimmed first, so a name of only spaces counts as empty and gets the toast.
        String name = fragment.suggestedBookName.getText().toString().trim();
        if (name.length() == 0) {
            fragment.showToast(fragment.getResources().getString(R.string.error_empty_message));
            return;
        }
        // With no stored account the sender stays the empty string.
        String sender = "";
        Account account = PreferenceStore2.getInstance(fragment.getActivity()).getAccount();
        // Example: email empty and phone set sends the phone; email empty and phone null sends "".
        if (account != null)
            sender = !AppUtils.isNullOrEmpty(account.email) ? account.email
                    : (account.phone != null ? account.phone : "");
        fragment.showProgress();
        // Author, publisher and description are trimmed but may be empty; only the name is
        // checked.
        Communicator.sendTypedFeedback(sender, name,
                fragment.suggestedBookAuthor.getText().toString().trim(),
                fragment.suggestedBookPublisher.getText().toString().trim(),
                fragment.suggestedBookDescription.getText().toString().trim(),
                new SendSuggestionCallback(fragment));
    }
}
