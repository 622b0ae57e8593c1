/*
 * ListAdapter that also declares alternate item-id and view methods keyed by position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface ListAdapterDelegate extends ListAdapter {
	long getItemId2(int position);
	View getView2(int position, View convertView, ViewGroup parent);
}
