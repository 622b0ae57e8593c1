/*
 * Lets a user choose a new password after a verification code step: the arguments supply phone,
 * email and code, a confirm click sends them with the typed password, and the screen leaves once a
 * LoggedInEvent arrives. setArgs must be called before the view is created, since onCreateView
 * reads the arguments without a null check. The event subscription lives only between onResume and
 * onPause, and showLoading and hideLoading lock and unlock the form while the request is out.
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

import ir.zennetro.mybook.taghchecore.connection.Communicator;
import ir.zennetro.mybook.taghchecore.events.LoggedInEvent;
import ir.zennetro.presentation.views.PasswordEditText;

import unnamed.AnimationType;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.BaseMservicesFragment;
import unnamed.ChangePassResponseListener;
import de.greenrobot.event.EventBus;
import unnamed.PersianDigits;
import unnamed.StringUtils;
import unnamed.ViewUtils;

public class SetNewPassFragment extends BaseMservicesFragment {


    @InjectView(2131297274)
    @Optional
    public ir.zennetro.presentation.views.TextView txtConfirmationDescription;
    @InjectView(2131297298)
    @Optional
    public PasswordEditText txtNewPass;
    @InjectView(2131296847)
    @Optional
    public View btnConfirm;
    @InjectView(2131296467)
    @Optional
    public View confirmButtonProgress;
    @InjectView(2131296468)
    @Optional
    public View txtConfirmText;
    @InjectView(2131296975)
    @Optional
    public TextView failMsg;

    public String phone;
    public String email;
    public String code;

    public boolean loggedIn        = false;
    public boolean popOnSuccess;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = activity.getLayoutInflater().inflate(2131492975, container, false);
        ButterKnife.inject(this, rootView);

        Bundle extras = this.getArguments();
        // Phone and code go through PersianDigits.normalize before use; email is kept as given.
        phone = PersianDigits.normalize(extras.getString("PHONE"));
        email = extras.getString("EMAIL");
        code = PersianDigits.normalize(extras.getString("CODE"));
        popOnSuccess = extras.getBoolean("EXTRA_POP", false);

        // The password box always starts empty.
        txtNewPass.setText("");
        StringUtils.bindText(this, 2131755250, txtConfirmationDescription);
        return rootView;
    }

    @Override
    public CharSequence getTitle() {
        return getResources().getString(2131755428);
    }

    @Override
    public CharSequence getSubtitle() {
        return null;
    }

    @Override
    public boolean isMenuEnabled() {
        return false;
    }

    @Override
    public AnimationType getAnimationType() {
        return AnimationType.Slide;
    }

    @OnClick(2131296847)
    @Optional
    public void changePassListener() {
        ViewUtils.hideKeyboard(txtNewPass);

        // Only a completely empty entry is rejected; spaces count as input and are sent on.
        if (txtNewPass.getText().toString().equalsIgnoreCase("")) {
            String failString = getResources().getString(2131755242);
            // An empty resource string leaves the previous message in place.
            if (!AppUtils.isNullOrEmpty(failString)) {
                failMsg.setText(failString);
            }
        } else {
            showLoading();
            // showLoading runs first so the form is locked while verifySignupOtp is pending;
            // ChangePassResponseListener receives the outcome.
            Communicator.verifySignupOtp(phone, email, code, txtNewPass.getText().toString(), new ChangePassResponseListener(this));
        }
    }

    @Override
    public void showLoading() {
        txtNewPass.setEnabled(false);
        confirmButtonProgress.setVisibility(View.VISIBLE);
        btnConfirm.setEnabled(false);
        txtConfirmText.setVisibility(View.GONE);
        // Clearing the message drops any earlier error when a new attempt starts.
        failMsg.setText("");
    }

    @Override
    public void hideLoading() {
        // The response may arrive after the fragment is detached, so the views are touched only
        // while it is still added.
        if (isAdded()) {
            txtNewPass.setEnabled(true);
            confirmButtonProgress.setVisibility(View.GONE);
            btnConfirm.setEnabled(true);
            txtConfirmText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered check avoids a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * On login the app configuration is reloaded, loggedIn is recorded, and 2 fragments are
     * popped, or 3 when popOnSuccess is set.
     */
    public void onEvent(LoggedInEvent event) {
        AppConfig.getInstance().reload();
        loggedIn = true;

        activity.popFragments(popOnSuccess? 3: 2);
    }

    /**
     * The parameters come in the order email, phone, code; each is stored under its own key, so
     * the order of the puts does not matter.
     */
    public void setArgs(String email, String phone, String code, boolean popOnSuccess) {
        Bundle args = new Bundle();
        args.putString("PHONE", phone);
        args.putString("CODE", code);
        args.putString("EMAIL", email);
        args.putBoolean("EXTRA_POP", popOnSuccess);
        this.setArguments(args);
    }
}
