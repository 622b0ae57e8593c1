/*
 * First step of adding a phone number. The typed number is checked for emptiness and validity,
 * then sent with English digits through Communicator.addPhoneToAccount2. An AddPhoneCallback
 * receives this fragment and the number as typed. showLoading and hideLoading toggle the same
 * input, button, spinner and label that the click handler changes, and showError writes to the
 * message text. An editor-action listener on the phone field is attached when the view is created.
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
import ir.zennetro.presentation.views.EditText;

import unnamed.AddPhoneCallback;
import unnamed.AddPhoneEditorActionListener;
import unnamed.AnimationType;
import unnamed.AppUtils;
import unnamed.BaseMservicesFragment;
import unnamed.PersianDigits;
import unnamed.StringUtils;
import unnamed.ViewUtils;

public class AddPhoneFragment extends BaseMservicesFragment {

    @InjectView(R.id.phoneEditText)
    @Optional
    public EditText phoneEditText;

    @InjectView(R.id.addPhoneBtn)
    @Optional
    public View addPhoneBtn;

    @InjectView(R.id.addPhoneBtnText)
    @Optional
    public TextView addPhoneBtnText;

    @InjectView(R.id.addPhoneBtnProgress)
    @Optional
    public LProgressWheel addPhoneBtnProgress;

    @InjectView(R.id.addPhoneMsg)
    @Optional
    public TextView addPhoneMsg;

    @Override
    public int getDisplayMode() {
        return 2;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return getResources().getString(R.string.add_phone_title);
    }

    @Override
    public AnimationType getAnimationType() {
        return AnimationType.Slide;
    }

    @OnClick(R.id.addPhoneBtn)
    @Optional
    public void addPhoneBtnListener() {
        // The keyboard is hidden before validation, so it closes on an error too.
        ViewUtils.hideKeyboard(phoneEditText);

        String phoneNumber = StringUtils.getText(phoneEditText);
        // Empty input stops here with an error and leaves the controls enabled.
        if (phoneNumber.equalsIgnoreCase("")) {
            showError(getResources().getString(R.string.err_phone_is_empty));
            return;
        }

        // isValidPhone receives the raw input, which may still contain Persian digits; a rejected
        // number shows the generic something_wrong message.
        if (!PersianDigits.isValidPhone(phoneNumber)) {
            showError(getResources().getString(R.string.something_wrong));
            return;
        }

        addPhoneMsg.setText("");

        // The input and button are disabled and the label is swapped for the spinner before the
        // request, as in showLoading; hideLoading reverses this.
        phoneEditText.setEnabled(false);
        addPhoneBtn.setEnabled(false);
        addPhoneBtnProgress.setVisibility(View.VISIBLE);
        addPhoneBtnText.setVisibility(View.GONE);

        // The server gets English digits and an empty second argument, while the callback keeps
        // the number as the user typed it.
        Communicator.addPhoneToAccount2(PersianDigits.toEnglishDigits(phoneNumber), "", new AddPhoneCallback(this, phoneNumber));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_phone_section, container, false);
        ButterKnife.inject(this, view);

        phoneEditText.setOnEditorActionListener(new AddPhoneEditorActionListener(this));

        return view;
    }


    @Override
    public boolean shouldFinishOnSuccess() {
        return false;
    }


    @Override
    public void showLoading() {
        addPhoneMsg.setText("");

        phoneEditText.setEnabled(false);
        addPhoneBtn.setEnabled(false);
        addPhoneBtnProgress.setVisibility(View.VISIBLE);
        addPhoneBtnText.setVisibility(View.GONE);
    }


    @Override
    public void hideLoading() {
        phoneEditText.setEnabled(true);
        addPhoneBtn.setEnabled(true);
        addPhoneBtnProgress.setVisibility(View.GONE);
        addPhoneBtnText.setVisibility(View.VISIBLE);
    }


    /**
     * Null or empty messages are ignored, so the previous text stays.
     */
    public final void showError(String msg) {
        if (!AppUtils.isNullOrEmpty(msg))
            addPhoneMsg.setText(msg);
    }

}
