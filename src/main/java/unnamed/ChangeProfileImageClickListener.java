package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.AccountFragment;

/**
 * Profile picture tap on the account screen: opens the change-image choice.
 */
public final class ChangeProfileImageClickListener implements View.OnClickListener {
    public final AccountFragment fragment;

    public ChangeProfileImageClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.changeProfileImage();
    }
}
