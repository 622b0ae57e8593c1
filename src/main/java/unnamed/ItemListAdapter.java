/*
 * Marker ListAdapter type that adds only an item type parameter.
 */
package unnamed;

import android.widget.ListAdapter;

public interface ItemListAdapter<Item> extends ListAdapter {

}
