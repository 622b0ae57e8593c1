package unnamed;

import android.os.Bundle;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.fragments.AccountFragment;
import ir.zennetro.mybook.fragments.ForgotPassConfirmationFragment;
import ir.zennetro.mybook.taghchecore.data.response.PostServiceResponse;

/**
 * Answer to the change-password code request of the account page: on success the code entry page
 * opens for the email or phone the code went to.
 */
public class VerificationCodeCallback extends RequestListener<PostServiceResponse> {
    public final AccountFragment fragment;
    public final String email;
    public final String mobile;

    public VerificationCodeCallback(AccountFragment fragment, String email, String mobile) {
        this.fragment = fragment;
        this.email = email;
        this.mobile = mobile;
    }

    @Override
    public void onValue(PostServiceResponse response) {
        if (!fragment.isAdded())
            return;
        fragment.refreshChangePassHint();
        Bundle args = new Bundle();
        args.putString(ForgotPassConfirmationFragment.PHONE_ARG, mobile);
        args.putString(ForgotPassConfirmationFragment.EMAIL_ARG, email);
        ForgotPassConfirmationFragment page = new ForgotPassConfirmationFragment();
        page.setArguments(args);
        fragment.activity.showPageSafely(page);
    }

    @Override
    public void onMessage(String error) {
        if (!fragment.isAdded())
            return;
        fragment.refreshChangePassHint();
        // the server's message when there is one, else the generic error
        if (!AppUtils.isNullOrEmpty(error))
            fragment.showMessage(null, error, null);
        else
            StringUtils.showMessage(fragment, R.string.error_fail, null, null);
    }
}
