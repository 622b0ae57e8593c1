/*
 * Hosts a form with a new password and its repeat, and keeps the old password taken from the
 * arguments; showError writes a non-empty message into the error text. Click handling comes from
 * the view injector, not from this class.
 */
package ir.zennetro.mybook.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.presentation.views.PasswordEditText;

import unnamed.AppUtils;
import unnamed.BaseMservicesFragment;

public class SetPasswordFragment extends BaseMservicesFragment {

    @InjectView(2131296505)
    @Optional
    public PasswordEditText newPassEditText;

    @InjectView(2131296507)
    @Optional
    public PasswordEditText repeatNewPassEditText;

    @InjectView(2131296504)
    @Optional
    public TextView failMsg;

    public String oldPass;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before onCreate, since getArguments() is used without a null
        // check; a missing OLD_PASS key gives null.
        oldPass = this.getArguments().getString("OLD_PASS");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131492989, container, false);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public int getToolbarMode() {
        return 2;
    }

    @Override
    public CharSequence getTitle() {
        return getResources().getString(2131755572);
    }

    @Override
    public CharSequence getSubtitle() {
        // Title and subtitle use the same string resource.
        return getResources().getString(2131755572);
    }

    /**
     * Null or empty errors are ignored, so the last shown message stays; a non-empty one replaces
     * it.
     */
    public final void showError(String err) {
        if (!AppUtils.isNullOrEmpty(err)) {
            failMsg.setText(err);
        }
    }

}
