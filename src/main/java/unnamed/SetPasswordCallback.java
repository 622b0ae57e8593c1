/*
 * Routes set-password results: errors go to the fragment's showError, and only non-empty success
 * messages become a short toast.
 */
package unnamed;

import android.widget.Toast;

import ir.zennetro.mybook.fragments.SetPasswordFragment;

public class SetPasswordCallback extends BaseMservicesFragment.ResultCallback {

    public final SetPasswordFragment fragment;

    public SetPasswordCallback(SetPasswordFragment fragment) {
        // ResultCallback is an inner class, so the fragment serves as its enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void showError(String error) {
        fragment.showError(error);
    }

    @Override
    public void showSuccess(String msg) {
        if (!AppUtils.isNullOrEmpty(msg)) {
            Toast.makeText(fragment.getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
