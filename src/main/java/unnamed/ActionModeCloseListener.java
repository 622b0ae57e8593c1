/*
 * Click listener that calls release on the given subscription; the action bar context view it
 * receives is not kept.
 */
package unnamed;

import android.support.v7.widget.ActionBarContextView;
import android.view.View;

public class ActionModeCloseListener implements View.OnClickListener {
    public final Subscription2 callback;

    public ActionModeCloseListener(ActionBarContextView actionBarContextView, Subscription2 subscription) {
        this.callback = subscription;
    }

    @Override
    public void onClick(View view) {
        this.callback.release();
    }
}
