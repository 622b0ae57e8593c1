/*
 * On click, hides the keyboard for the phone field, then has the fragment's activity show a
 * confirm dialog with a null first argument and three strings from the fragment's resources; the
 * choice goes to a RemovePhoneConfirmCallback built for the same fragment.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.RemovePhoneFragment;

public final class RemovePhoneClickListener implements View.OnClickListener {

    public final RemovePhoneFragment fragment;

    public RemovePhoneClickListener(RemovePhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ViewUtils.hideKeyboard(fragment.phoneEditText);
        fragment.
                activity.showConfirmDialog(
                null,
                fragment
                        .getString(2131755606),
                fragment.getString(2131755737),
                fragment.getString(2131755438),
                new RemovePhoneConfirmCallback(
                        fragment));
    }
}
