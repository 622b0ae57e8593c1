/*
 * Relays data-set changes to an ActivityChooserView by calling its d method after the base
 * DataSetObserver handling.
 */
package unnamed;

import android.database.DataSetObserver;
import android.support.v7.widget.ActivityChooserView;

public class ActivityChooserObserver extends DataSetObserver {

    public final ActivityChooserView chooserView;

    public ActivityChooserObserver(ActivityChooserView view) {
        chooserView = view;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        chooserView.d();
    }
}
