/*
 * Drives a multi-step login form. The user enters an email or phone, then a password or a
 * confirmation code, and each step sends a request through Communicator with a callback object
 * built around this holder. The integer step selects which controls showLoading, enableControls,
 * handleBack and loginBtnListener touch: 1 for the account field, 2 and 3 for the password, 4 and
 * 5 for the confirmation code, and 0 once marked not retryable. A shared Singleton count records a
 * running login (2) or Google request (3), so a newly built holder can restore the loading state.
 * attachListener and detachListener add and remove the network listener on AppConfig's shared list
 * and switch the window's soft-input mode, so they belong in pairs.
 */
package ir.zennetro.mybook.viewholder;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.presentation.views.EditText;
import ir.zennetro.presentation.views.PasswordEditText;

import unnamed.AccountAuthCallback;
import unnamed.LoginViewListener;
import unnamed.AccountConfirmAnimationListener;
import unnamed.LoginFormAnimationListener;
import unnamed.AccountNetworkListener;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.BaseViewHolder;
import unnamed.AccountActionHandler;
import unnamed.EditorActionSendListener;
import unnamed.DelayedStartRunnable;
import unnamed.LoginOnEditorActionListener;
import unnamed.AccountAuthCallback2;
import unnamed.PasswordEditorActionListener;
import unnamed.PreferenceStore;
import android.support.v4.content.ContextCompat;
import unnamed.Singleton;
import unnamed.StringUtils;
import unnamed.ViewUtils;

public class AccountViewHolder extends BaseViewHolder {

    /**
     * Inflated account layout; every injected field is looked up inside it, and getView returns
     * it.
     */
    public View rootView;

    public String message = "";
    public boolean compact;
    /**
     * Current form step, set to 1 by the constructor and resetToStart, to 2 by the password path
     * and to 5 by sendConfirmListener.
     */
    public int step;
    /**
     * Shown in the retry text by attachListener when AppConfig is not running; starts empty.
     */
    public String confirmationCode = "";
    /**
     * True from showLoading until enableControls. attachListener reads it to keep the retry
     * controls disabled while a request is pending.
     */
    public boolean inProgress = false;
    public Activity activity;
    public LoginViewListener callback;

    /**
     * Each view is optional for injection, but the methods below call these fields directly, so
     * the inflated layout is expected to contain every id.
     */
    @InjectView(R.id.editUser)
    @Optional
    public EditText userEditText;
    @InjectView(R.id.orPanel)
    @Optional
    public View orPanel;
    @InjectView(R.id.orLeft)
    @Optional
    public View orLeft;
    @InjectView(R.id.orRight)
    @Optional
    public View orRight;
    @InjectView(R.id.orText)
    @Optional
    public ir.zennetro.presentation.views.TextView orText;
    @InjectView(R.id.loginBtn)
    @Optional
    public View loginBtn;
    @InjectView(R.id.loginBtnText)
    @Optional
    public ir.zennetro.presentation.views.TextView loginBtnText;
    @InjectView(R.id.loginBtnProgress)
    @Optional
    public View loginBtnProgress;
    @InjectView(R.id.googleLoginBtn)
    @Optional
    public View googleLoginBtn;
    @InjectView(R.id.gImage)
    @Optional
    public View gImage;
    @InjectView(R.id.googleLoginBtnText)
    @Optional
    public View googleLoginBtnText;
    @InjectView(R.id.googleLoginBtnProgress)
    @Optional
    public View googleLoginBtnProgress;
    @InjectView(R.id.failMsg)
    @Optional
    public TextView failMsg;
    @InjectView(R.id.titleMsg)
    @Optional
    public ir.zennetro.presentation.views.TextView titleMsg;
    @InjectView(R.id.editPassword)
    @Optional
    public PasswordEditText passwordEditText;
    @InjectView(R.id.loginForgotPassBtn)
    @Optional
    public TextView loginForgotPassBtn;
    @InjectView(R.id.editConfirmationCode)
    @Optional
    public EditText txtConfirmationCode;
    @InjectView(R.id.btnConfirm)
    @Optional
    public View btnConfirm;
    @InjectView(R.id.txtConfirmText)
    @Optional
    public View txtConfirmText;
    @InjectView(R.id.confirmButtonProgress)
    @Optional
    public View confirmButtonProgress;
    @InjectView(R.id.txtRetryConfirmationCode)
    @Optional
    public TextView txtRetryConfirmationCode;
    @InjectView(R.id.btnRetryConfirm)
    @Optional
    public View btnRetryConfirm;
    @InjectView(R.id.confirmRetryButtonProgress)
    @Optional
    public View confirmRetryButtonProgress;
    @InjectView(R.id.supportTV)
    @Optional
    public TextView supportTV;
    @InjectView(R.id.aboutUsTV)
    @Optional
    public TextView aboutUsTV;
    @InjectView(R.id.btnChange)
    @Optional
    public TextView changeCurrency;
    /**
     * Email or phone from step 1, prefilled from preferences. The password and confirmation
     * requests reuse it to choose between the email and phone argument.
     */
    public String lastAccount;

    /**
     * Created once per holder, so attachListener and detachListener add and remove the same
     * instance from AppConfig's list.
     */
    public AppConfig.NetworkListener connectionListener = new AccountNetworkListener(this);
    public String password;

    /**
     * Order matters here. The layout must be inflated and injected before showInitialLayout
     * touches the views. Controls then start disabled, and a DelayedStartRunnable is posted.
     */
    public AccountViewHolder(final Activity activity, final LoginViewListener callback,final boolean compactMode) {
        super(activity);
        this.callback = callback;
        step = 1;
        this.activity = activity;
        // Inflated without a parent, so the view is not attached anywhere until a caller takes it
        // from getView.
        rootView = layoutInflater.inflate(R.layout.account_layout, null, false);
        compact = compactMode;
        ButterKnife.inject(this, rootView);

        showInitialLayout();
        setControlsEnabled(false);

        Handler handler = new Handler();
        // The runnable fires once on this thread's looper, after the short_animation_time integer
        // resource in milliseconds.
        handler.postDelayed(new DelayedStartRunnable(this), activity.getResources().getInteger(R.integer.short_animation_time));
        //disable google login
        googleLoginBtn.setVisibility(View.GONE);
        orPanel.setVisibility(View.GONE);

        userEditText.setOnEditorActionListener(new LoginOnEditorActionListener(this));
        passwordEditText.getEditText().setOnEditorActionListener(new PasswordEditorActionListener(this));
        txtConfirmationCode.setOnEditorActionListener(new EditorActionSendListener(this));
        // Prefill comes from the value saved when step 1 last passed validation; null or empty
        // leaves the field as laid out.
        lastAccount = PreferenceStore.getInstance(activity).preferences.getString("PREFS_LAST_ACCOUNT_MAIL", null);
        if(!AppUtils.isNullOrEmpty(lastAccount))
            userEditText.setText(lastAccount);

        // Restores the look of a request that is still running when the holder is rebuilt. A count
        // of 3 shows the Google spinner, 2 shows the step loading state, and any other value, such
        // as the 0 or 1 set by detachListener, leaves the form usable.
        if(Singleton.getInstance().count == 3)
        {
            showGoogleLoading();
        }
        else if(Singleton.getInstance().count == 2)
        {
            showLoading();
        }
        else
        {
            enableControls();
        }
    }

    /**
     * Null or empty input clears the message, so callers can pass a missing error to reset it.
     */
    public void showError(String error)
    {
        if (!AppUtils.isNullOrEmpty(error))
        {
            failMsg.setText(error);
        }
        else
        {
            failMsg.setText("");
        }
    }
    /**
     * Only ever moves to step 0, where handleBack returns false; passing true leaves the current
     * step unchanged.
     */
    public void setRetryable(boolean retryable)
    {
        if (!retryable)
        {
            step = 0;
        }
    }
    @Override
    public View getView() {
        return rootView;
    }

    /**
     * Returns false at steps 0 and 1 so the caller handles Back itself. Otherwise it first
     * re-enables the current step's controls; step 3 then falls back to 2 with a fade-out, and
     * every other step restarts at 1. Example: at step 4, enableControls re-enables the code field
     * and retry button, then resetToStart sets step 1 and redraws the initial layout.
     */
    public boolean handleBack() {
        if(step == 0 || step == 1)
        {
            return false;
        }
        enableControls();
        switch (step)
        {
            case 2:
                resetToStart();
                break;

            case 3:
                step = 2;
                fadeOut();
                setControlsEnabled(true);
                break;

            case 4:
                resetToStart();
                break;

            case 5:
                resetToStart();
                break;

            default:
                resetToStart();
                break;
        }
        return true;
    }

    /**
     * Clears inProgress and reverses what showLoading did for the same step. A step outside 1 to
     * 5, such as 0, only clears the flag.
     */
    public void enableControls() {
        inProgress = false;
        switch (step) {
            case 1:
                userEditText.setEnabled(true);
                loginBtnText.setVisibility(View.VISIBLE);
                loginBtnProgress.setVisibility(View.GONE);
                loginBtn.setEnabled(true);
                googleLoginBtn.setEnabled(true);
                googleLoginBtnText.setVisibility(View.VISIBLE);
                gImage.setVisibility(View.VISIBLE);
                googleLoginBtnProgress.setVisibility(View.GONE);
                loginBtn.setEnabled(true);
                gImage.setEnabled(true);
                userEditText.setEnabled(true);
                break;
            case 2:
                passwordEditText.setEnabled(true);
                loginBtnText.setVisibility(View.VISIBLE);
                loginBtnProgress.setVisibility(View.GONE);
                loginBtn.setEnabled(true);
                loginForgotPassBtn.setEnabled(true);
                break;
            case 3:
                passwordEditText.setEnabled(true);
                loginBtn.setEnabled(true);
                loginForgotPassBtn.setEnabled(true);
                break;
            case 4:
                txtConfirmationCode.setEnabled(true);
                confirmRetryButtonProgress.setVisibility(View.GONE);
                txtRetryConfirmationCode.setVisibility(View.VISIBLE);
                btnRetryConfirm.setEnabled(true);
                txtRetryConfirmationCode.setEnabled(true);
                break;
            case 5:
                btnRetryConfirm.setEnabled(true);
                txtRetryConfirmationCode.setEnabled(true);
                confirmButtonProgress.setVisibility(View.GONE);
                txtConfirmText.setVisibility(View.VISIBLE);
                txtConfirmationCode.setEnabled(true);
                break;
        }
    }


    /**
     * Sets count to 1 when AppUtils reports both email and phone, otherwise 0. Either value makes
     * a rebuilt holder skip the loading states in the constructor.
     */
    public void detachListener() {
        if (!AppUtils.hasEmailAndPhone(activity))
            Singleton.getInstance().count = 0;
        else
            Singleton.getInstance().count = 1;
        AppConfig.getInstance().listeners.remove(connectionListener);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * While AppConfig reports running, the retry controls stay disabled. Otherwise the stored
     * confirmationCode is shown, and the controls follow inProgress.
     */
    public void attachListener()
    {
        if (!AppConfig.getInstance().running) {
            txtRetryConfirmationCode.setText(confirmationCode);
            btnRetryConfirm.setEnabled(!inProgress);
            txtRetryConfirmationCode.setEnabled(!inProgress);
        } else {
            btnRetryConfirm.setEnabled(false);
            txtRetryConfirmationCode.setEnabled(false);
        }
        AppConfig.getInstance().listeners.add(connectionListener);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Step is set before the layout is redrawn, so later switches on step take the step-1
     * branches.
     */
    public void resetToStart() {
        step = 1;
        showInitialLayout();
        setControlsEnabled(true);
    }
    public void applyTextColors()
    {
        titleMsg.setTextColor(ContextCompat.getColor(activity, R.color.ColorStartInnerOrange));
        orLeft.setBackgroundColor(ContextCompat.getColor(activity,R.color.ColorStartInnerOrange));
        orRight.setBackgroundColor(ContextCompat.getColor(activity,R.color.ColorStartInnerOrange));
        orText.setTextColor(ContextCompat.getColor(activity,R.color.ColorStartInnerOrange));
        supportTV.setTextColor(activity.getResources().getColorStateList(R.color.ColorEXOrange));
        aboutUsTV.setTextColor(activity.getResources().getColorStateList(R.color.ColorEXOrange));
        changeCurrency.setTextColor(activity.getResources().getColorStateList(R.color.ColorEXOrange));
        txtRetryConfirmationCode.setTextColor(activity.getResources().getColorStateList(R.color.ColorEXOrange));
        loginForgotPassBtn.setTextColor(activity.getResources().getColorStateList(R.color.ColorEXOrange));

    }
    /**
     * Starts from alpha 0 so the view appears from invisible. setListener(null) drops a listener
     * left on the animator by fadeOut or fadeOutHolder, which would otherwise run again when this
     * fade ends.
     */
    public final void fadeIn() {
        rootView.setAlpha(0f);
        rootView.setVisibility(View.VISIBLE);
        rootView.animate()
                .alpha(1f)
                .setDuration(activity.getResources().getInteger(R.integer.short_animation_time))
                .setListener(null);

    }

    /**
     * Returns the views to step 1. The account field and continue button are shown; the password,
     * Google, forgot-password and confirmation-code controls are hidden; and the error is cleared.
     * Compact mode hides the footer links and skips the fade-in.
     */
    public final void showInitialLayout() {
        titleMsg.setText(activity.getResources().getString(R.string.login_please_enter_your_info));
        userEditText.setVisibility(View.VISIBLE);
        passwordEditText.setVisibility(View.GONE);
        loginBtn.setVisibility(View.VISIBLE);
        loginBtnText.setText(activity.getResources().getString(R.string.login_continue));
        googleLoginBtn.setVisibility(View.GONE);
        orPanel.setVisibility(View.GONE);
        loginForgotPassBtn.setVisibility(View.GONE);
        failMsg.setText("");
        {
            txtConfirmationCode.setVisibility(View.GONE);
            btnRetryConfirm.setVisibility(View.GONE);
            btnConfirm.setVisibility(View.GONE);
        }
        if(compact)
        {
            supportTV.setVisibility(View.GONE);
            aboutUsTV.setVisibility(View.GONE);
            changeCurrency.setVisibility(View.GONE);
        }
        else {
            fadeIn();
            supportTV.setVisibility(View.VISIBLE);
            aboutUsTV.setVisibility(View.VISIBLE);
            // The change-currency link appears only once AppUtils reports that a restriction
            // response was received.
            if(AppUtils.isRestrictionResponseReceived())
                changeCurrency.setVisibility(View.VISIBLE);
            else
                changeCurrency.setVisibility(View.GONE);
            aboutUsTV.setVisibility(View.GONE);
        }
    }

    /**
     * Touches only the root and the step-1 controls; the password and code fields keep whatever
     * state they already had.
     */
    public final void setControlsEnabled(boolean enable) {
        rootView.setEnabled(enable);
        loginBtn.setEnabled(enable);
        loginBtn.setClickable(enable);
        googleLoginBtn.setEnabled(enable);
        userEditText.setEnabled(enable);
    }

    /**
     * The fade runs from full opacity to 0, and the LoginFormAnimationListener built around this
     * holder is notified when it ends.
     */
    public void fadeOut() {
        rootView.setAlpha(1f);
        rootView.setVisibility(View.VISIBLE);
        rootView.animate()
                .alpha(0f)
                .setDuration(activity.getResources().getInteger(R.integer.short_animation_time))
                .setListener(new LoginFormAnimationListener(this));

    }

    /**
     * Step 1 validates the account text, saves it, sets count 2 and requests a login. Steps 2 and
     * 3 send the password. The account fills exactly one slot: input accepted by isEmail goes
     * first with an empty phone, e.g. (input, "", false, callback); anything else is trimmed and
     * normalised as a phone, e.g. ("", normalizePhone(input), false, callback).
     */
    @OnClick(R.id.loginBtn)
    @Optional
    public void loginBtnListener() {
        ViewUtils.hideKeyboard(userEditText);
        switch (step) {
            case 1:
                // Empty raw text reports an error and returns at step 1 without sending a request.
                if (userEditText.getText().toString().equalsIgnoreCase("")) {
                    showError(activity.getResources().getString(2131755671));
                    return;
                }
                lastAccount = StringUtils.getEditTextValue(userEditText);
                if (!(StringUtils.isEmail(lastAccount) || StringUtils.isPhone(lastAccount))) {
                    showError(activity.getResources().getString(R.string.login_bad_field));
                    return;
                }
                // Saved before the request is sent, so the field is prefilled next time even if
                // the login then fails.
                PreferenceStore.getInstance(activity).preferences.edit().putString("PREFS_LAST_ACCOUNT_MAIL", lastAccount).apply();
                Singleton.getInstance().count = 2;
                showLoading();
                boolean email = StringUtils.isEmail(lastAccount);
                Communicator.loginWithPhoneOrEmail(email ? lastAccount : "",
                        !email ? StringUtils.normalizePhone(lastAccount.trim()) : "",
                        false,
                        new AccountAuthCallback2(this));
                break;

            case 2:
            case 3:
                // Step 3 is folded into 2 before validation, so the showLoading call and any later
                // enableControls take the step-2 branch.
                step = 2;

                if (passwordEditText.getText().toString().equalsIgnoreCase("")) {
                    showError(activity.getResources().getString(R.string.login_empty_field));
                    return;
                }
                password = passwordEditText.getText().toString();
                Singleton.getInstance().count = 2;
                showLoading();

                boolean isEmail = StringUtils.isEmail(lastAccount);
                Communicator.login(isEmail ? lastAccount : "",
                        !isEmail ? StringUtils.normalizePhone(lastAccount.trim()) : "",
                        password,
                        new AccountAuthCallback(this));
                break;
        }
    }

    /**
     * Sets count 3 and shows the Google loading state, then casts the activity to MainActivity, so
     * this path needs a MainActivity host.
     */
    @OnClick(R.id.googleLoginBtn)
    @Optional
    public void loginWithGoogleBtnListener() {
        Singleton.getInstance().count = 3;
        showGoogleLoading();
        ((MainActivity) activity).checkPlayServices();
    }

    /**
     * Unlike showLoading, it ignores step and leaves inProgress unchanged.
     */
    public final void showGoogleLoading() {
        googleLoginBtnText.setVisibility(View.GONE);
        gImage.setVisibility(View.GONE);
        googleLoginBtnProgress.setVisibility(View.VISIBLE);
        loginBtn.setEnabled(false);
        gImage.setEnabled(false);
        userEditText.setEnabled(false);
        failMsg.setText("");
    }

    /**
     * Sets inProgress, then disables the current step's inputs and swaps its button text for a
     * progress view; a step outside 1 to 5 only sets the flag.
     */
    public void showLoading() {
        inProgress = true;
        switch (step) {
            case 1:
                titleMsg.setText("");
                userEditText.setEnabled(false);
                loginBtnText.setVisibility(View.GONE);
                loginBtnProgress.setVisibility(View.VISIBLE);
                loginBtn.setEnabled(false);
                googleLoginBtn.setEnabled(false);
                failMsg.setText("");
                break;
            case 2:
                titleMsg.setText("");
                passwordEditText.setEnabled(false);
                loginBtnText.setVisibility(View.GONE);
                loginBtnProgress.setVisibility(View.VISIBLE);
                loginBtn.setEnabled(false);
                loginForgotPassBtn.setEnabled(false);
                failMsg.setText("");
                break;
            case 3:
                titleMsg.setText("");
                passwordEditText.setEnabled(false);
                loginBtn.setEnabled(false);
                loginForgotPassBtn.setEnabled(false);
                failMsg.setText("");
                break;
            case 4:
                titleMsg.setText("");
                txtConfirmationCode.setEnabled(false);
                confirmRetryButtonProgress.setVisibility(View.VISIBLE);
                txtRetryConfirmationCode.setVisibility(View.GONE);
                btnRetryConfirm.setEnabled(false);
                txtRetryConfirmationCode.setEnabled(false);
                failMsg.setText("");
                break;
            case 5:
                titleMsg.setText("");
                btnRetryConfirm.setEnabled(false);
                txtRetryConfirmationCode.setEnabled(false);
                confirmButtonProgress.setVisibility(View.VISIBLE);
                txtConfirmText.setVisibility(View.GONE);
                txtConfirmationCode.setEnabled(false);
                failMsg.setText("");
                break;
        }
    }

    /**
     * Sets step 5 before checking the code, so an empty code still leaves the form at step 5 for
     * later enableControls and handleBack calls. verifyOtp takes the phone first and the email
     * second, the reverse of the login calls.
     */
    @OnClick(R.id.btnConfirm)
    @Optional
    public void sendConfirmListener() {

        ViewUtils.hideKeyboard(txtConfirmationCode);
        step = 5;
        if (new String(txtConfirmationCode.getText().toString()).equalsIgnoreCase("")) {
            showError(activity.getResources().getString(R.string.login_empty_confirm_code));
            return;
        }
        showLoading();
        boolean isEmail = StringUtils.isEmail(lastAccount);

        Communicator.verifyOtp(
                (!isEmail ? StringUtils.normalizePhone(lastAccount.trim()) : ""),
                (isEmail ? lastAccount : ""),
                txtConfirmationCode.getText().toString(),
                new AccountActionHandler(this));

    }

    /**
     * Same fade to alpha 0 as fadeOut, but static and notifying an AccountConfirmAnimationListener
     * when the fade ends.
     */
    public static void fadeOutHolder(AccountViewHolder accountViewHolder) {
        // fade out current layout.
        accountViewHolder.rootView.setAlpha(1f);
        accountViewHolder.rootView.setVisibility(View.VISIBLE);
        accountViewHolder.rootView.animate()
                .alpha(0f)
                .setDuration(accountViewHolder.activity.getResources().getInteger(R.integer.short_animation_time))
                .setListener(new AccountConfirmAnimationListener(accountViewHolder));

    }
}
