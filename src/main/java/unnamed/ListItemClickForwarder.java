/*
 * Routes item clicks from an adapter view to a ListFragment's onListItemClick. The parent is cast
 * to ListView, so attaching this to any other AdapterView type throws ClassCastException on the
 * first click.
 */
package unnamed;

import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class ListItemClickForwarder implements AdapterView.OnItemClickListener {

	public final ListFragment fragment;

	public ListItemClickForwarder(ListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Forward the click to the fragment.
		fragment.onListItemClick((ListView) parent, view, position, id);
	}

}
