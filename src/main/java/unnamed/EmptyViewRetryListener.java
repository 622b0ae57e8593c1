package unnamed;

import android.view.View;

/**
 * The button under an empty library: asks the user to complete the account (email and phone),
 * which the cloud library needs.
 */
public class EmptyViewRetryListener implements View.OnClickListener {
    public final BookOptionsHost host;

    public EmptyViewRetryListener(BookOptionsHost host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        AppUtils.checkAccountComplete(BookOptionsHost.activityOf(host), true);
    }
}
