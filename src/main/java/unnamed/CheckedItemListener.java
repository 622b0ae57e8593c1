/*
 * Handles clicks on a multi-choice list in an alert dialog. It copies the clicked row's checked
 * state from the list view into the params' mCheckedItems array when one exists, then reports the
 * dialog, position and checked state to mOnCheckboxClickListener.
 */
package unnamed;

import android.support.v7.app.AlertController;
import android.view.View;
import android.widget.AdapterView;

public class CheckedItemListener implements AdapterView.OnItemClickListener {
    public final AlertController.AlertParams mAlertParams;
    public final AlertController.RecycleListView mListView;
    public final AlertController mDialog;

    public CheckedItemListener(AlertController.AlertParams alertParams, AlertController.RecycleListView listView, AlertController dialog) {
        this.mAlertParams = alertParams;
        this.mListView = listView;
        this.mDialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The array is optional; when present, position must lie within its bounds.
        if (this.mAlertParams.mCheckedItems != null) {
            this.mAlertParams.mCheckedItems[position] = this.mListView.isItemChecked(position);
        }

        this.mAlertParams.mOnCheckboxClickListener.onClick(this.mDialog.mDialog, position, this.mListView.isItemChecked(position));
    }
}
