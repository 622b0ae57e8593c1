/*
 * Drives the email confirmation step: it shows which address a code was sent to, takes the code,
 * and sends it with Communicator.verifyEmailForAddEmail2. sendConfirmListener locks the form
 * before the request and hideProgress unlocks it, with sending tracking that state. The retry
 * button is gated by AppConfig's running flag, and a RetryCountdownCallback is registered with
 * AppConfig while the fragment is resumed. Static accessors let other classes read the texts, the
 * sending flag and the activity, and show failures.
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
import ir.zennetro.presentation.components.MservicesActivity;
import ir.zennetro.presentation.views.EditText;

import unnamed.AnimationType;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.BaseMservicesFragment;
import unnamed.EmailEditorActionListener;
import unnamed.PersianDigits;
import unnamed.RetryCountdownCallback;
import unnamed.StringUtils;
import unnamed.EmailConfirmCallback;

public class AddEmailConfirmationFragment extends BaseMservicesFragment {
    @InjectView(R.id.btnConfirm)
    @Optional
    public View btnConfirm;
    @InjectView(R.id.btnRetryConfirm)
    @Optional
    public View btnRetryConfirm;
    @InjectView(R.id.confirm_button_progress)
    @Optional
    public View confirmButtonProgress;
    @InjectView(R.id.txtConfirmText)
    @Optional
    public View txtConfirmText;
    @InjectView(R.id.txtConfirmationDescription)
    @Optional
    public ir.zennetro.presentation.views.TextView txtConfirmationDescription;
    @InjectView(R.id.txtConfirmationCode)
    @Optional
    public EditText txtConfirmationCode;
    @InjectView(R.id.txtRetryConfirmationText)
    @Optional
    public TextView txtRetryConfirmationText;
    @InjectView(R.id.confirm_retry_button_progress)
    @Optional
    public View confirmRetryButtonProgress;
    @InjectView(R.id.failMsg)
    @Optional
    public TextView failMsg;

    /**
     * Filled from resources in onCreateView; until then both texts are empty strings rather than
     * null.
     */
    public String confirmText = "";
    public String retryText = "";
    public String email;
    /**
     * True from the moment a confirmation is sent or showProgress runs until hideProgress;
     * onResume uses it to keep retry disabled mid-request.
     */
    public boolean sending = false;
    /**
     * One listener instance per fragment, so the remove in onPause finds the same object that
     * onResume added.
     */
    public AppConfig.NetworkListener networkListener = new RetryCountdownCallback(this);

    public static String getConfirmText(AddEmailConfirmationFragment fragment) {
        return fragment.confirmText;
    }

    public static String getRetryText(AddEmailConfirmationFragment fragment) {
        return fragment.retryText;
    }

    public static boolean isSending(AddEmailConfirmationFragment fragment) {
        return fragment.sending;
    }

    /**
     * activityOf, hostActivityOf and ownerActivityOf all return the same activity field.
     */
    public static MservicesActivity activityOf(AddEmailConfirmationFragment fragment) {
        return fragment.activity;
    }

    public static MservicesActivity hostActivityOf(AddEmailConfirmationFragment fragment) {
        return fragment.activity;
    }

    public static MservicesActivity ownerActivityOf(AddEmailConfirmationFragment fragment) {
        return fragment.activity;
    }

    public static void displayFailMessage(AddEmailConfirmationFragment fragment, String message) {
        fragment.showFailMessage(message);
    }

    @Override
    public CharSequence getHeaderTitle() {
        return getResources().getString(2131755670);
    }

    @Override
    public CharSequence getActionBarTitle() {
        return null;
    }

    @Override
    public boolean shouldFinishOnSuccess() {
        return false;
    }

    @Override
    public AnimationType getAnimationType() {
        return AnimationType.Slide;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onResume, so AppConfig is started by the time onResume first reads
        // its running flag.
        AppConfig.getInstance().start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = activity.getLayoutInflater().inflate(2131492961, container, false);
        ButterKnife.inject(this, view);
        // getArguments must hold an EMAIL entry; its digits go through PersianDigits.toEnglish
        // before the address is shown or sent.
        email = PersianDigits.toEnglish(getArguments().getString("EMAIL"));
        confirmText = getResources().getString(2131755621);
        retryText = getResources().getString(2131755622);
        txtConfirmationCode.setText("");
        txtConfirmationDescription.setHtmlText(Html.fromHtml(String.format(getResources().getString(2131755728),
                StringUtils.concat(StringUtils.builder("<font color='#199693'>"), email, "</font>"))));
        txtConfirmationCode.setOnEditorActionListener(new EmailEditorActionListener(this));
        return view;
    }

    @OnClick(R.id.btnConfirm)
    @Optional
    public void sendConfirmListener() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(txtConfirmationCode.getWindowToken(), 0);
        String s = StringUtils.textOf(txtConfirmationCode);

        // Only an exactly empty code, as StringUtils.textOf returns it, counts as missing; the
        // request is then skipped and the form stays unlocked.
        if (s.equalsIgnoreCase("")) {
            showFailMessage(getResources().getString(2131755238));
            return;
        }
        // Everything is locked and the state matches showProgress before the request starts;
        // EmailConfirmCallback is expected to restore it.
        sending = true;
        txtConfirmationCode.setEnabled(false);
        btnConfirm.setEnabled(false);
        btnRetryConfirm.setEnabled(false);
        txtRetryConfirmationText.setEnabled(false);
        confirmRetryButtonProgress.setVisibility(View.GONE);
        confirmButtonProgress.setVisibility(View.VISIBLE);
        txtRetryConfirmationText.setVisibility(View.VISIBLE);
        txtConfirmText.setVisibility(View.GONE);
        failMsg.setText("");
        Communicator.verifyEmailForAddEmail2(email, s, new EmailConfirmCallback(this));
    }

    public final void showFailMessage(String message) {
        // A null or empty message leaves any earlier failure text on screen.
        if (!AppUtils.isNullOrEmpty(message)) {
            failMsg.setText(message);
        }
    }

    @Override
    public void hideProgress() {
        sending = false;
        txtConfirmationCode.setEnabled(true);
        btnConfirm.setEnabled(true);
        // Retry becomes usable again only if AppConfig is no longer running; otherwise it stays
        // disabled while confirm is re-enabled.
        btnRetryConfirm.setEnabled(!AppConfig.getInstance().running);
        txtRetryConfirmationText.setEnabled(!AppConfig.getInstance().running);
        txtConfirmText.setVisibility(View.VISIBLE);
        txtRetryConfirmationText.setVisibility(View.VISIBLE);
        // Both progress views are hidden regardless of which one was turned on before.
        confirmButtonProgress.setVisibility(View.GONE);
        confirmRetryButtonProgress.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        sending = true;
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
    public void onPause() {
        // Removing the listener before super.onPause pairs with the add at the end of onResume, so
        // the listener is registered only while the fragment is resumed.
        AppConfig.getInstance().listeners.remove(networkListener);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppConfig.getInstance().running) {
            btnRetryConfirm.setEnabled(false);
            txtRetryConfirmationText.setEnabled(false);
        } else {
            // The retry label is reset to retryText only when AppConfig is not running, and retry
            // stays disabled while a request is still pending.
            txtRetryConfirmationText.setText(retryText);
            btnRetryConfirm.setEnabled(!sending);
            txtRetryConfirmationText.setEnabled(!sending);
        }
        AppConfig.getInstance().listeners.add(networkListener);
    }
}
