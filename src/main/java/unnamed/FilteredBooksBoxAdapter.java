package unnamed;

import android.support.v4.app.FragmentActivity;

/**
 * The box adapter of FilteredBooksFragment: a retry on its error row reloads the list.
 */
public class FilteredBooksBoxAdapter extends BooksBoxAdapter {
    public final FilteredBooksFragment owner;

    public FilteredBooksBoxAdapter(FilteredBooksFragment owner, FragmentActivity activity, int screenType, String title) {
        super(activity, screenType, title);
        this.owner = owner;
    }

    @Override
    public void onDataChanged() {
        owner.reload();
    }
}
