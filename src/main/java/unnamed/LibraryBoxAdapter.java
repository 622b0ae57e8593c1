package unnamed;

import android.support.v4.app.FragmentActivity;

/**
 * The box adapter of LibraryBoxFragment: a data change (such as a retry on the error row) reloads
 * the shelf at the top and the list below it.
 */
public class LibraryBoxAdapter extends BooksBoxAdapter {
    public final LibraryBoxFragment owner;

    public LibraryBoxAdapter(LibraryBoxFragment owner, FragmentActivity activity, int screenType, String title) {
        super(activity, screenType, title);
        this.owner = owner;
    }

    @Override
    public void onDataChanged() {
        owner.reloadBooks();
        owner.reload();
    }
}
