package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.fragments.ChangeNicknameFragment;
import ir.zennetro.mybook.taghchecore.data.Account;

/**
 * Result of the nickname change: on success the new nickname is stored in the account, on error
 * the message is shown under the field.
 */
public class ChangeNicknameCallback extends BaseMservicesFragment.ResultCallback {
    public final ChangeNicknameFragment fragment;
    public final String nickname;

    public ChangeNicknameCallback(ChangeNicknameFragment fragment, String nickname) {
        fragment.super();
        this.fragment = fragment;
        this.nickname = nickname;
    }

    @Override
    public void showError(String error) {
        if (!AppUtils.isNullOrEmpty(error))
            fragment.changeNicknameFailMsg.setText(error);
    }

    @Override
    public void showSuccess(String message) {
        Account account = PreferenceStore2.getInstance(fragment.activity).getAccount();
        account.nickname = nickname;
        account.hasNickname = true;
        PreferenceStore2.getInstance(fragment.activity).saveAccount(account);
        if (!AppUtils.isNullOrEmpty(message))
            Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show();
    }
}
