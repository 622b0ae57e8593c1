/*
 * Click handler that calls MainActivity.forwardRestriction with both flags false. When built with
 * showMessage true, it then shows the str_permission_forward_exit string through StringUtils.show.
 */
package unnamed;

import ir.zennetro.mybook.R;
import android.view.View;

import ir.zennetro.mybook.core.MainActivity;

public class DismissClickListener4 implements View.OnClickListener {

    public final MainActivity activity;
    public final boolean showMessage;

    public DismissClickListener4(MainActivity mainActivity, boolean showMessage) {
        this.activity = mainActivity;
        this.showMessage = showMessage;
    }

    @Override
    public void onClick(View v) {
        MainActivity.forwardRestriction(activity, false, false);
        if (showMessage)
            StringUtils.show(activity, R.string.str_permission_forward_exit, activity, 0);
    }
}
