package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.AddPhoneConfirmationFragment;

/**
 * Confirm button of the add-phone confirmation page: sends the typed code.
 */
public final class ConfirmClickListener3 implements View.OnClickListener {
    public final AddPhoneConfirmationFragment fragment;

    public ConfirmClickListener3(AddPhoneConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sendConfirmListener();
    }
}
