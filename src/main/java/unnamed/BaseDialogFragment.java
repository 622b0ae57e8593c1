/*
 * Base for dialog fragments that hand loading indicators and confirm dialogs to the hosting
 * activity, but only when that host is an MservicesActivity, and that report a screen view on
 * every resume. onAttach stores the host in activity, and every helper reads that field. Both show
 * overloads catch IllegalStateException, so a show that the fragment manager refuses is dropped
 * instead of crashing.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import ir.zennetro.presentation.components.MservicesActivity;

public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Null until onAttach runs; a host of any other type turns the loading and dialog helpers into
     * no-ops.
     */
    public FragmentActivity activity;

    public void dismissDialog() {
        if(this.activity instanceof MservicesActivity)
            ((MservicesActivity)this.activity).dismissLoading();
    }

    public void refreshDialog() {
        if(this.activity instanceof MservicesActivity)
            ((MservicesActivity)this.activity).showLoadingSimple();
    }

    public abstract CharSequence getTitle();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs even when getTitle() returns null; only the setCurrentScreen call below is guarded
        // against a null title.
        DialogHelper.getInstance(this.activity).sendScreenView(this.getTitle());
        if(this.getTitle() != null) {
            AnalyticsTracker.getInstance(this.activity).analytics.setCurrentScreen(this.activity, this.getTitle().toString(), MservicesActivity.class.getSimpleName());
        }

    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            super.show(fragmentManager, tag);
        } catch (IllegalStateException e) {
        }

    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        try {
            return super.show(transaction, tag);
        } catch (IllegalStateException e) {
            // Returned in place of a back-stack id, so a caller can tell that the dialog was not
            // shown.
            return -1;
        }
    }

    public void showMessageDialog(String title, String message, String btnText, String btnText2, View.OnClickListener listener) {
        if(this.activity instanceof MservicesActivity) {
            ((MservicesActivity) this.activity).showConfirmDialog(title, message, btnText, btnText2, listener);
        }
    }
}
