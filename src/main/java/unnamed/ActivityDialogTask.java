/*
 * Makes a BooksBoxAdapter whose data-change callback does nothing, passing the context, box size
 * and ordering straight to its superclass.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

public class ActivityDialogTask extends BooksBoxAdapter{

    public ActivityDialogTask(BookDetailsAdapter activityDialog, FragmentActivity context, int booksBoxSize, String orderBy) {
        super(context, booksBoxSize, orderBy);
    }

    @Override
    public void onDataChanged() {
        // No-op.
    }
}
