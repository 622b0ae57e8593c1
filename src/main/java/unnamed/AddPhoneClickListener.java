/*
 * Forwards every click on the add-phone button to the fragment's addPhoneBtnListener; the clicked
 * view itself is not used.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.AddPhoneFragment;

/**
 * Add-phone button: runs the fragment's submit flow.
 */
public final class AddPhoneClickListener implements View.OnClickListener {
    public final AddPhoneFragment fragment;

    public AddPhoneClickListener(AddPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.addPhoneBtnListener();
    }
}
