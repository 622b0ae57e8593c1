/*
 * Second step of adding a phone number. It shows which number a confirmation code was sent to,
 * reads the code the user types, and sends the phone and code through
 * Communicator.verifyPhoneForAddPhone2 with an AddPhoneCallback2 bound to this fragment. The busy
 * flag and AppConfig's running flag together decide whether the confirm and retry controls are
 * enabled. The confirm handler and showLoading set busy, hideLoading clears it, and onResume reads
 * both flags. networkListener is registered with AppConfig in onResume and removed in onPause.
 */
package ir.zennetro.mybook.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.presentation.views.EditText;

import unnamed.AnimationType;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.BaseMservicesFragment;
import unnamed.AddPhoneCallback2;
import unnamed.PersianDigits;
import unnamed.PhoneConfirmEditorActionListener;
import unnamed.RetryConfirmationListener;
import unnamed.StringUtils;

public class AddPhoneConfirmationFragment extends BaseMservicesFragment {

    @InjectView(R.id.txtConfirmationDescription)
    @Optional
    public ir.zennetro.presentation.views.TextView txtConfirmationDescription;

    @InjectView(R.id.txtConfirmationCode)
    @Optional
    public EditText txtConfirmationCode;

    @InjectView(R.id.btnConfirm)
    @Optional
    public View btnConfirm;

    @InjectView(R.id.confirmButtonProgress)
    @Optional
    public View confirmButtonProgress;

    @InjectView(R.id.txtConfirmText)
    @Optional
    public View txtConfirmText;

    @InjectView(R.id.txtRetryConfirmationText)
    @Optional
    public TextView txtRetryConfirmationText;

    @InjectView(R.id.btnRetryConfirm)
    @Optional
    public View btnRetryConfirm;

    @InjectView(R.id.confirmRetryButtonProgress)
    @Optional
    public View confirmRetryButtonProgress;

    @InjectView(R.id.failMsg)
    @Optional
    public TextView failMsg;

    /**
     * Retry label loaded from resources in onCreateView. onResume writes it into the retry text
     * when AppConfig is not running.
     */
    public String confirmText = "";
    public String retryText = "";

    /**
     * Holds the "PHONE" argument with Persian digits turned into English ones, as it is sent to
     * the server; the description converts it back to Persian digits for display.
     */
    public String phone;
    /**
     * True while a confirmation request is in progress. onResume keeps the retry controls disabled
     * while it is set, and hideLoading resets it.
     */
    public boolean busy = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig.getInstance().start();
    }


    @OnClick(R.id.btnConfirm)
    @Optional
    public void sendConfirmListener()  {
        // The keyboard is hidden through the code field's window token before validation, so it
        // closes even when the code turns out empty.
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(txtConfirmationCode.getWindowToken(), 0);

        String cCode = StringUtils.getText(txtConfirmationCode);

        // An empty code puts the error in failMsg and returns before any state changes, leaving
        // busy false and every control enabled.
        if (cCode.equalsIgnoreCase("")) {
            showError(getResources().getString(R.string.err_confirmation_code_empty));
            return;
        }

        // Makes the same state changes as showLoading before the request is sent: busy is set, the
        // inputs and buttons are disabled, the confirm spinner replaces its label and the old
        // error is cleared.
        busy = true;
        txtConfirmationCode.setEnabled(false);
        btnConfirm.setEnabled(false);
        btnRetryConfirm.setEnabled(false);
        txtRetryConfirmationText.setEnabled(false);

        confirmRetryButtonProgress.setVisibility(View.GONE);
        confirmButtonProgress.setVisibility(View.VISIBLE);
        txtRetryConfirmationText.setVisibility(View.VISIBLE);
        txtConfirmText.setVisibility(View.GONE);

        failMsg.setText("");

        Communicator.verifyPhoneForAddPhone2(phone, cCode, new AddPhoneCallback2(this));
    }

    @Override
    public CharSequence getPageTitle() {
        return getResources().getString(R.string.add_phone);
    }

    @Override
    public AnimationType getAnimationType() {
        return AnimationType.Slide;
    }

    @Override
    public CharSequence getToolbarTitle() { return null; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = activity.getLayoutInflater().inflate(R.layout.phone_confirmation_layout, container, false);
        ButterKnife.inject(this, view);

        phone = PersianDigits.toEnglishDigits(getArguments().getString("PHONE"));

        confirmText = getResources().getString(R.string.btn_confirm_text);
        retryText = getResources().getString(R.string.btn_retry_confirm_text);

        txtConfirmationCode.setText("");
        // The resource string is used as a format with one argument: the phone in Persian digits,
        // wrapped in a colored font tag. The formatted result is parsed with Html.fromHtml, so
        // only the number appears highlighted.
        txtConfirmationDescription.setHtmlText(Html.fromHtml(
                String.format(getResources().getString(R.string.turing_confirmation_is_sent),
                        StringUtils.newHtmlBuilder("<font color='#199693'>").append(PersianDigits.toPersianDigits(phone)).append("</font>").toString())));

        txtConfirmationCode.setOnEditorActionListener(new PhoneConfirmEditorActionListener(this));

        return view;
    }


    @Override
    public boolean shouldFinishOnSuccess() {
        return false;
    }


    @Override
    public void onPause() {
        // Pairs with the add in onResume, so the same networkListener object is registered only
        // while the fragment is resumed.
        AppConfig.getInstance().listeners.remove(networkListener);
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();

        // While AppConfig is running, the retry controls stay disabled. Otherwise the retry label
        // is restored, and retry is enabled only when busy is false.
        if (AppConfig.getInstance().running) {
            btnRetryConfirm.setEnabled(false);
            txtRetryConfirmationText.setEnabled(false);
        }
        else {
            txtRetryConfirmationText.setText(retryText);
            btnRetryConfirm.setEnabled(!busy);
            txtRetryConfirmationText.setEnabled(!busy);
        }

        AppConfig.getInstance().listeners.add(networkListener);
    }


    public AppConfig.NetworkListener networkListener = new RetryConfirmationListener(this);


    @Override
    public void showLoading() {
        busy = true;
        txtConfirmationCode.setEnabled(false);
        btnConfirm.setEnabled(false);
        btnRetryConfirm.setEnabled(false);
        txtRetryConfirmationText.setEnabled(false);

        confirmRetryButtonProgress.setVisibility(View.GONE);
        confirmButtonProgress.setVisibility(View.VISIBLE);
        txtRetryConfirmationText.setVisibility(View.VISIBLE);
        txtConfirmText.setVisibility(View.GONE);

        failMsg.setText("");
    }


    @Override
    public void hideLoading() {
        busy = false;
        txtConfirmationCode.setEnabled(true);
        btnConfirm.setEnabled(true);
        // Retry follows AppConfig's running flag instead of simply being re-enabled, the same rule
        // onResume applies.
        btnRetryConfirm.setEnabled(!AppConfig.getInstance().running);
        txtRetryConfirmationText.setEnabled(!AppConfig.getInstance().running);

        txtConfirmText.setVisibility(View.VISIBLE);
        txtRetryConfirmationText.setVisibility(View.VISIBLE);

        confirmButtonProgress.setVisibility(View.GONE);
        confirmRetryButtonProgress.setVisibility(View.GONE);
    }


    /**
     * Null or empty messages are ignored, leaving any earlier error text in place.
     */
    public final void showError(String msg) {
        if (!AppUtils.isNullOrEmpty(msg))
            failMsg.setText(msg);
    }

}
