/*
 * Opens an enlarged view of a book's cover on a long press, placing the dialog from the screen
 * bounds of the source listener's cover view.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.taghchecore.data.BookWrapper;

public class BookLongClickListener implements View.OnLongClickListener {


    public final BooksBoxAdapter fragment;
    public final CoverDismissListener sourceInfo;
    public final BookWrapper book;

    public BookLongClickListener(BooksBoxAdapter fragment, CoverDismissListener sourceInfo, BookWrapper book) {
        this.fragment = fragment;
        this.sourceInfo = sourceInfo;
        this.book = book;
    }

    @Override
    public boolean onLongClick(View v) {
        // One CoverDismissListener is both the dialog's listener and the owner of the cover view
        // that supplies the anchor.
        BigImageDialogFragment bigImageDialogFragment = new BigImageDialogFragment();
        bigImageDialogFragment.listener = sourceInfo;
        AnchorPosition viewPosition = ViewUtils.getViewBounds(sourceInfo.coverView);
        // Moves the anchor up by 9 dp, converted to pixels for the activity.
        viewPosition.y -= ViewUtils.dpToPx(9.0F, fragment.activity);
        bigImageDialogFragment.putArguments(AppUtils.buildImageUrlWithDefaults(book.coverUri,
                BooksBoxAdapter.coverWidth,
                BooksBoxAdapter.coverHeight), AppUtils.buildDefaultImageUrl(book.coverUri), viewPosition, false);
        bigImageDialogFragment.show(fragment.activity.getSupportFragmentManager(), "safdfdsad");
        // Returning true marks the long press as consumed.
        return true;
    }
}
