/*
 * Keeps the reply button of the quote comments list enabled only while the comment field holds
 * text, and re-checks this on every edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import ir.zennetro.mybook.fragments.QuoteCommentsListFragment;

public class CommentTextWatcher implements TextWatcher {
    public final QuoteCommentsListFragment fragment;

    public CommentTextWatcher(QuoteCommentsListFragment quoteCommentsListFragment) {
        fragment=quoteCommentsListFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Reads the field itself instead of the charSequence argument; an empty field, as after
        // deleting the last character, disables the button.
        fragment.btnReply.setEnabled(!AppUtils.isNullOrEmpty(fragment.txtComment.getText().toString()));
    }
}
