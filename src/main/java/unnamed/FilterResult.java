package unnamed;

import ir.zennetro.mybook.taghchecore.data.netobject.SpinnerItemWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a filtered book list as BooksListCallback hands it to FilteredBooksFragment.
 */
public class FilterResult {
    public final List<BookCoverInfo> items;
    // The list's variant spinner (null when there is none) and the entry the server selected.
    public final ArrayList<SpinnerItemWrapper> spinnerItems;
    public final int selectedIndex;
    // The offset the page was requested at: 0 is the first page.
    public final int requestType;
    // The page holds books, so the grid/list switch is offered.
    public final boolean showViewTypeOption;

    public FilterResult(List<BookCoverInfo> items, ArrayList<SpinnerItemWrapper> spinnerItems, int selectedIndex,
                        int requestType, boolean showViewTypeOption) {
        this.items = items;
        this.spinnerItems = spinnerItems;
        this.selectedIndex = selectedIndex;
        this.requestType = requestType;
        this.showViewTypeOption = showViewTypeOption;
    }
}
