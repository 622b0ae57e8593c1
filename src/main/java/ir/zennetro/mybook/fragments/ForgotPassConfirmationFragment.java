/*
 * Shows the screen where a user enters a password-reset code that was sent to a phone or email,
 * and can ask for the code again. setArgs stores phone, email and a pop flag in the arguments.
 * onCreateView reads them back and fills in the description, and the confirm button passes the
 * typed code on to SetNewPassFragment. The retry button starts AppConfig, calls
 * Communicator.resetPassword with a ForgotPassCallback, and hideProgress restores the buttons.
 * While resumed, the fragment is registered in AppConfig's listeners and on the default EventBus,
 * and a LoggedInEvent pops it.
 */
package ir.zennetro.mybook.fragments;

import android.os.Bundle;
import android.text.Html;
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
import ir.zennetro.mybook.taghchecore.events.LoggedInEvent;
import ir.zennetro.presentation.components.MservicesActivity;
import ir.zennetro.presentation.views.EditText;

import unnamed.AnimationType;
import unnamed.AppUtils;
import unnamed.BaseMservicesFragment;
import unnamed.AppConfig;
import de.greenrobot.event.EventBus;
import unnamed.ForgotPassCallback;
import unnamed.ForgotPassCountdownListener;
import unnamed.PersianDigits;
import unnamed.StringUtils;
import unnamed.ViewUtils;

public class ForgotPassConfirmationFragment extends BaseMservicesFragment {

    /**
     * Keys for the argument Bundle that setArgs writes and onCreateView reads, so both sides must
     * use the same key.
     */
    public static String PHONE_ARG = "PHONE";
    public static String EMAIL_ARG = "EMAIL";
    public static String EXTRA_POP_ARG = "EXTRA_POP";

    @InjectView(R.id.text_confirmation_desc)
    @Optional
    public ir.zennetro.presentation.views.TextView txtConfirmationDescription;

    @InjectView(R.id.txt_confirmation_code)
    @Optional
    public EditText txtConfirmationCode;

    @InjectView(R.id.button_send_confirmation_code)
    @Optional
    public View btnConfirm;
    @InjectView(R.id.button_send_confirmation_code_txt)
    @Optional
    public View btnConfirmText;
    @InjectView(R.id.button_progress)
    @Optional
    public View confirmButtonProgress;

    @InjectView(R.id.button_send_retry_confirmation_code)
    @Optional
    public View btnRetryConfirm;
    @InjectView(R.id.button_send_retry_confirmation_code_txt)
    @Optional
    public TextView btnRetryConfirmText;
    @InjectView(R.id.button_retry_progress)
    @Optional
    public View confirmRetryButtonProgress;
    @InjectView(R.id.confirm_fail_msg)
    @Optional
    public TextView failMsg;

    public String phone;
    public String email;
    public String retryLabel = "";
    public boolean retrying = false;
    /**
     * When true, a LoggedInEvent pops two fragments instead of one.
     */
    public boolean popBack;

    /**
     * Added to AppConfig's listeners in onResume and removed in onPause, so it is registered only
     * while the fragment is resumed.
     */
    public AppConfig.NetworkListener networkListener = new ForgotPassCountdownListener(this);

    /**
     * These static accessors read retryLabel, retrying and the activity from a given instance, for
     * code that holds a fragment reference.
     */
    public static String getRetryLabel(ForgotPassConfirmationFragment fragment) {
        return fragment.retryLabel;
    }

    public static boolean isRetrying(ForgotPassConfirmationFragment fragment) {
        return fragment.retrying;
    }

    public static MservicesActivity activityOf(ForgotPassConfirmationFragment fragment) {
        return fragment.activity;
    }

    @Override
    public CharSequence getSubtitle() {
        return null;
    }

    @Override
    public CharSequence getTitle() {
        return getResources().getString(R.string.password_confirmation);
    }

    @Override
    public AnimationType getAnimationType() {
        return AnimationType.Slide;
    }


    @Override
    public boolean shouldFinishOnSuccess() {
        return false;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflates with the activity's inflater rather than the one passed in, and injection has
        // to follow before any view field is used.
        final View rootView = activity.getLayoutInflater().inflate(R.layout.forgot_pass_confirm_layout, container, false);
        ButterKnife.inject(this, rootView);
        // getArguments() is used without a null check, so setArgs must have been called before the
        // view is created.
        Bundle args = getArguments();
        phone = PersianDigits.normalize(args.getString(PHONE_ARG));
        email = args.getString(EMAIL_ARG);
        popBack = args.getBoolean(EXTRA_POP_ARG, false);

        retryLabel = getResources().getString(R.string.label_retry_confirmation_code);

        txtConfirmationCode.setText("");
        // With a non-empty phone, the first description string is formatted with the coloured
        // phone number. Otherwise the third string gets the coloured email. Either result is
        // parsed as HTML. For example, an empty phone and a set email puts the email, wrapped in a
        // font tag, into confirmation_desc_3.
        txtConfirmationDescription.setHtmlText(Html.fromHtml(String.format(
                (!AppUtils.isNullOrEmpty(phone)) ?
                        getResources().getString(R.string.confirmation_desc_1) :
                        getResources().getString(R.string.confirmation_desc_3),
                StringUtils.concat(StringUtils.asBuilder("<font color='#199693'>"),
                        !AppUtils.isNullOrEmpty(phone) ? PersianDigits.format(phone) : email,
                        "</font>"))));


        return rootView;
    }

    /**
     * EventBus delivers this only while the fragment is registered, between onResume and onPause.
     * It pops two fragments when popBack is set and one otherwise.
     */
    public void onEvent(LoggedInEvent event) {
        activity.popFragments(popBack ? 2 : 1);
    }


    @Override
    public void onPause() {
        super.onPause();
        AppConfig.getInstance().listeners.remove(networkListener);
        // Each EventBus call is guarded by isRegistered, so the fragment is registered at most
        // once and is not unregistered twice.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // While AppConfig is running, the retry controls stay disabled. Otherwise the label is
        // restored and the controls are enabled unless a retry is still pending.
        if (AppConfig.getInstance().running) {
            btnRetryConfirm.setEnabled(false);
            btnRetryConfirmText.setEnabled(false);
        } else {
            btnRetryConfirmText.setText(retryLabel);
            btnRetryConfirm.setEnabled(!retrying);
            btnRetryConfirmText.setEnabled(!retrying);
        }
        AppConfig.getInstance().listeners.add(networkListener);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @OnClick(R.id.button_send_confirmation_code)
    @Optional
    public void sendConfirmPassListener() {
        ViewUtils.hideKeyboard(txtConfirmationCode);
        // An empty code shows a failure message and stops here. Any other text, including
        // whitespace, is passed on unchecked.
        if (txtConfirmationCode.getText().toString().equalsIgnoreCase("")) {
            showFailMessage(getResources().getString(R.string.confirmation_ncon));
            return;
        }

        SetNewPassFragment newPass = new SetNewPassFragment();
        // The next page receives email, phone, the typed code and popBack unchanged.
        newPass.setArgs(email, phone, txtConfirmationCode.getText().toString(), popBack);
        activity.showPageSafely(newPass);
    }

    @OnClick(R.id.button_send_retry_confirmation_code)
    @Optional
    public void sendRetryConfirmPassListener() {
        if (AppConfig.getInstance().running)
            return;
        ViewUtils.hideKeyboard(txtConfirmationCode);
        // retrying stays true until hideProgress runs, so onResume keeps the retry button
        // disabled in the meantime.
        retrying = true;
        // Locks the code field and both buttons, and swaps the retry text for its progress
        // indicator, before the request starts.
        txtConfirmationCode.setEnabled(false);
        btnRetryConfirm.setEnabled(false);
        btnRetryConfirmText.setEnabled(false);
        confirmRetryButtonProgress.setVisibility(View.VISIBLE);
        btnRetryConfirmText.setVisibility(View.GONE);
        btnConfirm.setEnabled(false);
        failMsg.setText("");
        // AppConfig is started before the request, so onResume and hideProgress see it running
        // until it stops.
        AppConfig.getInstance().start();
        Communicator.resetPassword(email, phone, new ForgotPassCallback(this));
    }

    public static void showFailMessageFor(ForgotPassConfirmationFragment fragment, String msg) {
        fragment.showFailMessage(msg);
    }

    public final void showFailMessage(String msg) {
        // A null or empty message leaves the current text in place.
        if (!AppUtils.isNullOrEmpty(msg))
            failMsg.setText(msg);
    }

    /**
     * Returns both buttons to their idle state and re-enables the code field. The retry button is
     * enabled only once AppConfig is no longer running.
     */
    @Override
    public void hideProgress() {
        retrying = false;
        btnConfirm.setEnabled(true);
        confirmButtonProgress.setVisibility(View.GONE);
        btnConfirmText.setVisibility(View.VISIBLE);

        btnRetryConfirm.setEnabled(!AppConfig.getInstance().running);
        btnRetryConfirmText.setEnabled(!AppConfig.getInstance().running);
        confirmRetryButtonProgress.setVisibility(View.GONE);
        btnRetryConfirmText.setVisibility(View.VISIBLE);
        txtConfirmationCode.setEnabled(true);
    }

    /**
     * Builds the argument Bundle that onCreateView reads; call it before the fragment is shown.
     */
    public void setArgs(String email, String phone, boolean popBack) {

        Bundle args = new Bundle();
        args.putString(PHONE_ARG, phone);
        args.putString(EMAIL_ARG, email);
        args.putBoolean(EXTRA_POP_ARG, popBack);
        setArguments(args);
    }


}
