/*
 * One screen serves both direct messages and book reports, chosen by the IS_BOOK_REPORT_KEY
 * argument. onCreate reads the book id, name and report flag and loads the account. onCreateView
 * shows the book name for a report; otherwise it shows the account's email or phone in a disabled
 * field and restores the saved message draft. onPause saves that draft or blanks it, and the flag
 * set through setSent decides which.
 */
package ir.zennetro.mybook.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.taghchecore.data.Account;
import ir.zennetro.presentation.views.EditText;

import unnamed.PreferenceStore;
import unnamed.PersianDigits;
import unnamed.PreferenceStore2;
import unnamed.AppUtils;
import unnamed.BaseMservicesFragment;

public class SendDirectMessageFragment extends BaseMservicesFragment {
    @InjectView(R.id.sender_mail)
    @Optional
    public TextView senderMail;
    @InjectView(R.id.feed_back_msg)
    @Optional
    public EditText feedBackMsg;
    public int bookId;
    public String bookName;
    public boolean isBookReport = false;
    public boolean isSent = false;
    public Account account;

    /**
     * Returns the value it stores, so a caller can set the flag and test it in one expression.
     */
    public static boolean setSent(SendDirectMessageFragment fragment, boolean isSent) {
        fragment.isSent = isSent;
        return isSent;
    }

    @Override
    public int getContentType() {
        return 2;
    }

    @Override
    public CharSequence getTitle() {
        // Depends on isBookReport, which onCreate sets; before then it is false and the
        // direct-message title is returned.
        if (isBookReport)
            return getResources().getString(R.string.send_book_report_title);
        return getResources().getString(R.string.send_direct_msg_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments are required here; missing keys give 0, null and false.
        bookId = bundle.getInt("BOOK_ID_KEY");
        bookName = bundle.getString("BOOK_NAME_KEY");
        isBookReport = bundle.getBoolean("IS_BOOK_REPORT_KEY");
        account = PreferenceStore2.getInstance(activity).getAccount();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.send_direct_msg_fragment, container, false);
        ButterKnife.inject(this, view);

        if (isBookReport) {
            senderMail.setText(bookName);
        } else {
            if (account != null) {
                // A non-empty email is shown first, otherwise the phone through PersianDigits. In
                // both cases the field is then disabled.
                if (!AppUtils.isNullOrEmpty(account.email))
                    senderMail.setText(account.email);
                else
                    senderMail.setText(PersianDigits.toPersian(account.phone));
                senderMail.setEnabled(false);
            }
        }
        // Reads the draft stored under the account id followed by _PREFS_DIRECT_Msg, and uses an
        // empty string when there is none.
        if (!isBookReport && account != null) {
            feedBackMsg.setText(PreferenceStore.getInstance(getActivity()).preferences.getString(account.id + "_PREFS_DIRECT_Msg", ""));
        }
        return view;
    }

    @Override
    public int getMenuResId() {
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideKeyboard();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only an unsent direct message with an account keeps its text. A report or a sent message
        // writes an empty draft for that account, and with no account nothing is written.
        if (!isBookReport && account != null && !isSent) {
            PreferenceStore.getInstance(getActivity())
                    .setDirectMessage(account.id, feedBackMsg.getText() != null ? feedBackMsg.getText().toString() : "");
        } else {
            if (account != null) {
                PreferenceStore.getInstance(getActivity())
                        .setDirectMessage(account.id, "");
            }
        }
    }

    public final void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs both injected fields and a non-null activity; onDestroy calls this after
        // super.onDestroy.
        inputMethodManager.hideSoftInputFromWindow(senderMail.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(feedBackMsg.getWindowToken(), 0);
    }

    public final void showToast(String message) {
        // Null or empty messages show no toast.
        if (!AppUtils.isNullOrEmpty(message))
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(SendDirectMessageFragment fragment, String message) {
        fragment.showToast(message);
    }

}
