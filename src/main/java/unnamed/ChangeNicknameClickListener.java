package unnamed;

import android.view.View;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.fragments.ChangeNicknameFragment;
import ir.zennetro.mybook.taghchecore.connection.Communicator;

/**
 * Submit button of the change-nickname screen: an empty field shows an error, otherwise the new
 * nickname is sent with a loading indicator.
 */
public class ChangeNicknameClickListener implements View.OnClickListener {
    public final ChangeNicknameFragment fragment;

    public ChangeNicknameClickListener(ChangeNicknameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ViewUtils.hideKeyboard(fragment.changeNicknameEditText);
        String nickname = fragment.changeNicknameEditText.getText().toString().trim();
        if (nickname.isEmpty()) {
            fragment.changeNicknameFailMsg.setText(R.string.login_empty_field);
            return;
        }
        fragment.changeNicknameFailMsg.setText("");
        fragment.showLoading();
        Communicator.changeNickname(nickname, new ChangeNicknameCallback(fragment, nickname));
    }
}
