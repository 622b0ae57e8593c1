/*
 * Screen with two choice cells titled with the stored account email and phone, and one button with
 * a loading state. onCreateView sets the titles, attaches a listener to each cell, and starts with
 * an empty password and the phone cell's title as phone. showLoading and hideLoading set and clear
 * the loading flag, which isLoading exposes, and showError writes to failMsg.
 */
package ir.zennetro.mybook.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.adapters.newsletter.ChooseCell;
import ir.zennetro.presentation.components.LProgressWheel;
import ir.zennetro.presentation.views.TextView;

import unnamed.AppUtils;
import unnamed.BaseMservicesFragment;
import unnamed.ChangePassEmailClickListener;
import unnamed.PersianDigits;
import unnamed.PhoneChooseListener;
import unnamed.PreferenceStore2;

public class ChangePassFragment extends BaseMservicesFragment {

    @InjectView(R.id.choosephone)
    @Optional
    public ChooseCell choosePhone;

    @InjectView(R.id.chooseEmail)
    @Optional
    public ChooseCell chooseEmail;

    @InjectView(R.id.pass_btn)
    @Optional
    public View button;

    @InjectView(R.id.failMsg)
    @Optional
    public TextView failMsg;

    @InjectView(R.id.buttonText)
    @Optional
    public TextView buttonText;

    @InjectView(R.id.buttonProgress)
    @Optional
    public LProgressWheel buttonProgress;

    public String phone;

    public String password;

    public boolean loading;

    @Override
    public int getDisplayMode() { return 2; }

    @Override
    public CharSequence getToolbarTitle() {
        return getResources().getString(R.string.rem_passwords);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.change_pass_section, container, false);
        ButterKnife.inject(this, view);

        chooseEmail.setTitle(PreferenceStore2.getInstance(activity).getAccount().email);

        String phoneStr = PreferenceStore2.getInstance(activity).getAccount().phone;
        // The phone cell shows the stored number converted to Persian digits.
        String persianDigitsPhoneNumber = PersianDigits.toPersianDigits(phoneStr);

        choosePhone.setTitle(persianDigitsPhoneNumber);

        chooseEmail.setOnClickListener(new ChangePassEmailClickListener(this));
        choosePhone.setOnClickListener(new PhoneChooseListener(this));

        setPassword("");
        // phone is taken from the cell title, so it holds the Persian-digit form set above, not
        // the raw stored number.
        setPhone(choosePhone.getTitle());

        return view;
    }

    @Override
    public boolean shouldFinishOnSuccess() { return false; }


    String getPhone() {
        return this.phone;
    }


    void setPhone(String phone) {
        this.phone = phone;
    }


    String getPassword() {
        return this.password;
    }


    void setPassword(String password) {
        this.password = password;
    }


    boolean isLoading() {
        return this.loading;
    }


    @Override
    public void showLoading() {
        loading = true;
        button.setEnabled(false);
        buttonText.setVisibility(View.GONE);
        buttonProgress.setVisibility(View.VISIBLE);
        failMsg.setText("");
    }


    @Override
    public void hideLoading() {
        // failMsg is left untouched, so an error shown during the request stays visible.
        loading = false;
        button.setEnabled(true);
        buttonProgress.setVisibility(View.GONE);
        buttonText.setVisibility(View.VISIBLE);
    }


    /**
     * Null or empty messages are ignored, leaving the previous error text.
     */
    public final void showError(String msg) {
        if (!AppUtils.isNullOrEmpty(msg))
            failMsg.setText(msg);
    }

}
