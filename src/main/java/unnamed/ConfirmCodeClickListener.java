package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.AddEmailConfirmationFragment;

/**
 * Confirm button of the add-email confirmation page: sends the typed code.
 */
public final class ConfirmCodeClickListener implements View.OnClickListener {
    public final AddEmailConfirmationFragment fragment;

    public ConfirmCodeClickListener(AddEmailConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sendConfirmListener();
    }
}
