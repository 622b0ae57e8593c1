/*
 * Array adapter for a dialog's choice list that marks rows as checked in the list view as they are
 * built, using the builder's mCheckedItems flags by position.
 */
package unnamed;

import android.content.Context;
import android.support.v7.app.AlertController;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

public class CheckedItemAdapter extends ArrayAdapter<CharSequence> {
    public final AlertController.AlertParams builder;
    public final AlertController.RecycleListView listView;

    public CheckedItemAdapter(AlertController.AlertParams builder, Context context, int resource, int textViewResourceId, CharSequence[] objects, AlertController.RecycleListView listView) {
        super(context, resource, textViewResourceId, objects);
        this.builder = builder;
        this.listView = listView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Rows are only ever set to checked here, never cleared, and mCheckedItems must be at
        // least as long as the item array or indexing fails.
        if (builder.mCheckedItems != null && builder.mCheckedItems[position]) {
            listView.setItemChecked(position, true);
        }
        return view;
    }
}
