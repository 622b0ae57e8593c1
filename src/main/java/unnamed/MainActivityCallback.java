/*
 * Reports the outcome of an upload started from the main activity. Both paths set the stored
 * upload state and refresh the account fragments, and each shows its string as a short toast when
 * that string is not empty. On success the cropped file is deleted and the fragments are refreshed
 * with the returned URL.
 */
package unnamed;

import android.net.Uri;
import android.widget.Toast;

import ir.zennetro.mybook.core.MainActivity;

public class MainActivityCallback implements RequestCallback {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onFailure(String errorMessage) {
        PreferenceStore.getInstance(activity).setUploadState(2);
        MainActivity.refreshAccountFragments(activity);
        if (!AppUtils.isNullOrEmpty(errorMessage))
            Toast.makeText(activity, errorMessage , Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String url) {
        activity.getCroppedFile().delete();
        PreferenceStore.getInstance(activity).setUploadState(0);
        MainActivity.refreshAccountFragmentsWithUri(activity, Uri.parse(url));
        if (!AppUtils.isNullOrEmpty(url))
            Toast.makeText(activity, url, Toast.LENGTH_SHORT).show();
    }
}
