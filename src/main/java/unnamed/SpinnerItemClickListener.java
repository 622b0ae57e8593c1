/*
 * Applies a chosen sort item to the filtered books list. The label and a toast show the item's
 * title and the popup closes; the item id then becomes the list adapter's sort type before the
 * list reloads.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.taghchecore.data.netobject.SpinnerItemWrapper;

public class SpinnerItemClickListener implements View.OnClickListener {
    public final FilteredBooksFragment owner;
    public final SpinnerItemWrapper item;

    public SpinnerItemClickListener(FilteredBooksFragment owner, SpinnerItemWrapper item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        FilteredBooksFragment.getFilterLabelOf(this.owner).setText(this.item.title);
        FilteredBooksFragment.getSpinnerPopupOf(this.owner).dismiss();
        FilteredBooksFragment.showQueryToast(this.owner, this.item.title);
        FilteredBooksFragment.getListAdapterOf(this.owner).sortType = this.item.id;
        this.owner.reload();
    }
}
