package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.ForgotPassConfirmationFragment;

/**
 * The retry button of the forgotten-password code screen; runs the fragment's @OnClick handler.
 */
public class RetryClickListener implements View.OnClickListener {
    public final ForgotPassConfirmationFragment fragment;

    public RetryClickListener(ForgotPassConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.sendRetryConfirmPassListener();
    }
}
