package unnamed;

import android.view.View;

import de.greenrobot.event.EventBus;

import ir.zennetro.mybook.fragments.AccountFragment;
import ir.zennetro.mybook.taghchecore.events.LoggedOutEvent;

/**
 * "Yes" of the logout confirmation: forgets the account and session, then announces the logout so
 * the pages (the account page among them) switch to their logged-out layout.
 */
public class LogoutConfirmListener implements View.OnClickListener {
    public final AccountFragment fragment;

    public LogoutConfirmListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int userId = PreferenceStore2.getInstance(fragment.activity).getAccount().id;
        PreferenceStore2.logout(fragment.activity);
        EventBus.getDefault().post(new LoggedOutEvent(userId));
    }
}
