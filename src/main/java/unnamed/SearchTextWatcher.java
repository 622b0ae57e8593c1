/*
 * Text watcher that sends every edit of the search field to
 * MyLibraryFragment.onSearchQueryChanged. It sends the whole current text, not just the range
 * described by start, before and count. The before and after callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import ir.zennetro.mybook.fragments.MyLibraryFragment;

public class SearchTextWatcher implements TextWatcher {
    public final MyLibraryFragment fragment;

    public SearchTextWatcher(MyLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        fragment.onSearchQueryChanged(charSequence.toString());
    }
}
