/*
 * Forwards a click to its SetNewPassFragment's changePassListener and ignores which view was
 * clicked.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.SetNewPassFragment;

public final class SetNewPassClickListener implements View.OnClickListener {

    public final SetNewPassFragment fragment;

    public SetNewPassClickListener(SetNewPassFragment SetNewPassFragment) {
        this.fragment = SetNewPassFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.changePassListener();
    }
}
