/*
 * Collects an email address and submits it to be added to the account. addEmailBtnListener
 * validates the input, locks the form and calls Communicator.addEmailToAccount2 with an
 * AddEmailCallback. showProgress and hideProgress set and undo the same locked state, and
 * showFailMessage writes errors below the field. activityOf and displayFailMessage expose the
 * activity and the message display to other classes.
 */
package ir.zennetro.mybook.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.presentation.components.LProgressWheel;
import ir.zennetro.presentation.components.MservicesActivity;
import ir.zennetro.presentation.views.EditText;

import unnamed.AddEmailCallback;
import unnamed.AnimationType;
import unnamed.AppUtils;
import unnamed.BaseMservicesFragment;
import unnamed.EmailEditorActionListener2;
import unnamed.PersianDigits;
import unnamed.StringUtils;
import unnamed.ViewUtils;

public class AddEmailFragment extends BaseMservicesFragment {

    @InjectView(R.id.addEmailBtn)
    @Optional
    public View addEmailBtn;
    @InjectView(R.id.email)
    @Optional
    public EditText emailEditText;
    @InjectView(R.id.addEmailBtn_text)
    @Optional
    public TextView addEmailBtnText;
    @InjectView(R.id.addEmailBtn_progress)
    @Optional
    public LProgressWheel addEmailBtnProgress;
    @InjectView(R.id.addEmail_msg)
    @Optional
    public TextView addEmailMsg;

    public static MservicesActivity activityOf(AddEmailFragment fragment) {
        return fragment.activity;
    }

    public static void displayFailMessage(AddEmailFragment fragment, String message) {
        fragment.showFailMessage(message);
    }

    @Override
    public CharSequence getActionBarTitle() {
        return getResources().getString(2131755571);
    }

    @Override
    public int getToolbarType() {
        return 2;
    }

    @Override
    public AnimationType getAnimationType() {
        return AnimationType.Slide;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(2131492947, container, false);
        ButterKnife.inject(this, view);
        emailEditText.setOnEditorActionListener(new EmailEditorActionListener2(this));
        return view;
    }

    @OnClick(R.id.addEmailBtn)
    @Optional
    public void addEmailBtnListener() {
        ViewUtils.hideKeyboard(emailEditText);
        String emailText = StringUtils.textOf(emailEditText);
        // An empty entry and a malformed address each show their own message and return before any
        // request, leaving the form enabled.
        if (emailText.equalsIgnoreCase("")) {
            showFailMessage(getResources().getString(2131755671));
            return;
        } else if (!PersianDigits.isValidEmail(emailText)) {
            showFailMessage(getResources().getString(2131755357));
            return;
        }
        // The old message is cleared first so a previous error does not stay beside the progress
        // wheel.
        addEmailMsg.setText("");
        emailEditText.setEnabled(false);
        addEmailBtn.setEnabled(false);
        addEmailBtnProgress.setVisibility(View.VISIBLE);
        addEmailBtnText.setVisibility(View.GONE);
        // The request gets the address with digits converted by PersianDigits.toEnglish and an
        // empty second argument. AddEmailCallback receives the text as typed, so an address typed
        // with Persian digits reaches the callback unconverted.
        Communicator.addEmailToAccount2(PersianDigits.toEnglish(emailText), "", new AddEmailCallback(this, emailText));
    }

    public final void showFailMessage(String message) {
        // Null or empty messages are ignored, keeping the current text.
        if (!AppUtils.isNullOrEmpty(message)) {
            addEmailMsg.setText(message);
        }
    }

    /**
     * Applies the same lock as addEmailBtnListener without validating or sending anything.
     */
    @Override
    public void showProgress() {
        addEmailMsg.setText("");
        emailEditText.setEnabled(false);
        addEmailBtn.setEnabled(false);
        addEmailBtnProgress.setVisibility(View.VISIBLE);
        addEmailBtnText.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        // Unlike showProgress, this does not clear addEmailMsg, so a message written during the
        // request stays visible.
        emailEditText.setEnabled(true);
        addEmailBtn.setEnabled(true);
        addEmailBtnProgress.setVisibility(View.GONE);
        addEmailBtnText.setVisibility(View.VISIBLE);
    }
}
