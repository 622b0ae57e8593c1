/*
 * Reports the outcome of an add-email request back to its fragment: both outcomes do nothing once
 * the fragment is no longer added, otherwise they hide its progress indicator, then failure shows
 * the returned message and success passes the stored key to MainActivity.onEmailAdded.
 */
package unnamed;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.fragments.AddEmailFragment;

public class AddEmailCallback implements RequestCallback {
    public final AddEmailFragment fragment;
    public final String key;

    public AddEmailCallback(AddEmailFragment aemailFragment, String token) {
        this.fragment = aemailFragment;
        this.key = token;
    }

    @Override
    public void onFailure(String value) {
        if (!fragment.isAdded())
            return;
        fragment.hideProgress();
        AddEmailFragment.displayFailMessage(this.fragment, value);
    }

    @Override
    public void onSuccess(String value) {
        if (!fragment.isAdded())
            return;
        fragment.hideProgress();
        ((MainActivity) AddEmailFragment.activityOf(this.fragment)).onEmailAdded(key);
    }
}
