/*
 * Screen for the account nickname. Once the views are bound, the edit field is filled with the
 * nickname of the account held in PreferenceStore2.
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

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.taghchecore.data.Account;
import ir.zennetro.presentation.views.EditText;

import unnamed.BaseMservicesFragment;
import unnamed.PreferenceStore2;

public class ChangeNicknameFragment extends BaseMservicesFragment {

    @InjectView(R.id.changeNicknameEditText)
    @Optional
    public EditText changeNicknameEditText;

    @InjectView(R.id.changeNicknameFailMsg)
    @Optional
    public TextView changeNicknameFailMsg;

    @Override
    public CharSequence getToolbarTitle() {
        return getResources().getString(R.string.account_nickname);
    }

    @Override
    public int getDisplayMode() {
        return 2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.change_nickname_section, container, false);
        ButterKnife.inject(this, view);
        // The account is read each time the view is created, so a recreated view shows the
        // nickname currently stored, not text left in the old field.
        Account account = PreferenceStore2.getInstance(getActivity()).getAccount();
        changeNicknameEditText.setText(account.nickname);
        return view;
    }
}
