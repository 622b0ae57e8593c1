/*
 * On click, tells the adapter its data changed and then posts a RefreshedEvent with value 1 to the
 * default EventBus, so subscribers hear of it after the adapter call.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.view.View;

import ir.zennetro.mybook.taghchecore.events.RefreshedEvent;

public class RefreshClickListener implements View.OnClickListener {
    public final BooksBoxAdapter reloader;

    public RefreshClickListener(BooksBoxAdapter reloader) {
        this.reloader = reloader;
    }

    @Override
    public void onClick(View v) {
        reloader.onDataChanged();
        EventBus.getDefault().post(new RefreshedEvent(1));
    }
}
