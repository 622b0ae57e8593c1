/*
 * A form for suggesting a book by name, author, publisher and description. onCreate reads an
 * optional prefilled name from the arguments, onCreateView injects the fields and puts that name
 * in the name field, and onDestroy hides the soft keyboard. Messages reach the user as short
 * toasts, either directly or through the static reportError.
 */
package ir.zennetro.mybook.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.EditText;

import unnamed.AppUtils;
import unnamed.BaseMservicesFragment;

public class SendBookSuggestionFragment extends BaseMservicesFragment {
    public final static String bookArgKey = null;
    @InjectView(R.id.book_name)
    @Optional
    public EditText suggestedBookName;
    @InjectView(R.id.book_author)
    @Optional
    public EditText suggestedBookAuthor;
    @InjectView(R.id.book_publisher)
    @Optional
    public EditText suggestedBookPublisher;
    @InjectView(R.id.book_description)
    @Optional
    public EditText suggestedBookDescription;

    /**
     * Stays null when the fragment has no arguments; onCreate sets it before onCreateView reads
     * it.
     */
    public String prefillName = null;

    @Override
    public int getContentType() {
        return 2;
    }

    @Override
    public CharSequence getTitle() {
        return getResources().getString(R.string.send_book_suggestions_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.send_suggested_book_fragment, container, false);
        ButterKnife.inject(this, view);
        suggestedBookName.setText(prefillName);

        return view;
    }

    @Override
    public int getMenuResId() {
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the activity and the injected fields must still be
        // available or the calls inside hideKeyboard throw.
        hideKeyboard();
    }

    public final void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Both fields sit in the fragment's window, so hiding by either token targets the same
        // window.
        inputMethodManager.hideSoftInputFromWindow(suggestedBookName.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(suggestedBookPublisher.getWindowToken(), 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            prefillName = bundle.getString(bookArgKey);
        }
    }

    public final void showToast(String message) {
        // Null or empty messages show no toast.
        if (!AppUtils.isNullOrEmpty(message))
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Static form of showToast, with the same rule for empty messages.
     */
    public static void reportError(SendBookSuggestionFragment fragment, String error) {
        fragment.showToast(error);
    }

}
