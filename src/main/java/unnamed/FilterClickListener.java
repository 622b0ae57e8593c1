/*
 * Opens a filtered listing from the book details bottom section. The listing holds the single
 * filter this listener was built with.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.fragments.bookDetails.viewHolders.BookDetailsBottomDetailsViewHolder;
import ir.zennetro.mybook.taghchecore.data.netobject.FilterListWrapper;

public class FilterClickListener implements View.OnClickListener {
    /**
     * Type, value and title are fixed when the listener is created, so each clickable item needs
     * its own instance.
     */
    public final int filterType;
    public final int filterValue;
    public final String filterTitle;
    public final BookDetailsBottomDetailsViewHolder holder;

    public FilterClickListener(final BookDetailsBottomDetailsViewHolder holder, int filterType, int filterValue, String filterTitle) {
        this.holder = holder;
        this.filterType = filterType;
        this.filterValue = filterValue;
        this.filterTitle = filterTitle;
    }

    @Override
    public void onClick(View v) {
        // A fresh one-item list is built on each click, so a list never builds up between clicks.
        FilterListWrapper list = new FilterListWrapper();
        list.addItem(filterType, filterValue, filterTitle);
        ((MainActivity) BookDetailsBottomDetailsViewHolder.getContext(holder)).openFilter(list, 0);
    }

}
