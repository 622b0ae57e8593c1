package unnamed;

import android.view.View;

import java.util.Collections;

import ir.zennetro.mybook.fragments.AboutUsFragment;
import ir.zennetro.mybook.taghchecore.connection.Communicator;

/**
 * "Check for update" button on the about page: asks the server about this app's package. The
 * button is disabled while the request runs; the callback reports errors only (an available
 * update is handled by the server response itself).
 */
public final class CheckForUpdateClickListener implements View.OnClickListener {
    public final AboutUsFragment fragment;

    public CheckForUpdateClickListener(AboutUsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showProgress();
        Communicator.checkForUpdate2(Collections.singletonList(fragment.activity.getPackageName()), new AboutUsCallback(fragment));
    }
}
