/*
 * Routes clicks on the attached view to sendConfirmPassListener on the confirmation fragment it
 * was created with.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.ForgotPassConfirmationFragment;

public final class ForgotPassClickListener implements View.OnClickListener {

    public final ForgotPassConfirmationFragment fragment;

    public ForgotPassClickListener(ForgotPassConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sendConfirmPassListener();
    }

}
