/*
 * On a long press of a book cover in a books box row, opens a dialog that shows the cover
 * enlarged, anchored at the cover's on-screen bounds. The row's holder receives the dialog's
 * callbacks.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.adapters.BooksBoxRecyclerHolder;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

public class BookCoverLongClickListener2 implements View.OnLongClickListener {
    public final ActivityHolder activityHolder;
    public final BooksBoxRecyclerHolder holder;
    public final BookWrapper bookWrapper;

    public BookCoverLongClickListener2(ActivityHolder activityHolder, BooksBoxRecyclerHolder holder, BookWrapper bookWrapper) {
        this.activityHolder = activityHolder;
        this.holder = holder;
        this.bookWrapper = bookWrapper;
    }

    @Override
    public boolean onLongClick(View view) {
        BigImageDialogFragment bigImageDialogFragment = new BigImageDialogFragment();
        BooksBoxRecyclerHolder viewHolder=holder;
        bigImageDialogFragment.listener=viewHolder;
        AnchorPosition bounds = ViewUtils.getViewBounds(viewHolder.cover);
        // Lifts the anchor 9 dp above the cover's measured top; at a density of 2 that is about 18
        // px, so a top of 300 becomes about 282.
        bounds.y -= ViewUtils.dpToPx(9.0F, activityHolder.activity);
        // Two URLs come from the same cover URI: one sized to the adapter's cover width and
        // height, and one built with default settings.
        bigImageDialogFragment.putArguments(AppUtils.buildImageUrlWithDefaults(bookWrapper.coverUri, BooksBoxAdapter.coverWidth, BooksBoxAdapter.coverHeight)
                , AppUtils.buildDefaultImageUrl(bookWrapper.coverUri), bounds, false);
        bigImageDialogFragment.show(activityHolder.activity.getSupportFragmentManager(), "safdfdsad");
        // Returning true consumes the long press, so the view does not also handle it as a click.
        return true;
    }
}
