package unnamed;

import android.view.View;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.fragments.MyLibraryFragment;
import ir.zennetro.mybook.taghchecore.connection.Communicator;

/**
 * The sync button of the library tab: asks the server for the library changes since the stored
 * version while a cancelable loading dialog shows. Needs a complete account and a connection.
 */
public class LibraryHolder implements View.OnClickListener {

    public final MyLibraryFragment fragment;

    public LibraryHolder(MyLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!AppUtils.hasEmailAndPhone(fragment.hostActivity)) {
            AppUtils.isAccountComplete(fragment.hostActivity);
            return;
        }
        if (!AppUtils.isNetworkConnected()) {
            fragment.hostActivity.showMessage(null, fragment.getString(R.string.syncFailed), null, null);
            return;
        }
        fragment.syncInProgress = true;
        fragment.hostActivity.showLoadingWithText(true, fragment.getString(R.string.syncInProgress), new RefreshLibraryRunnable(this));
        Communicator.getLibraryDiff(PreferenceStore2.getInstance(fragment.hostActivity).getAccount().lastLibraryVersion, null);
    }
}
