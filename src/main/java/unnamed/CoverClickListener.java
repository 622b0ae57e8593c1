package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.bookDetails.viewHolders.BookDetailsTopCellViewHolder;

/**
 * Cover of the details header: opens the cover enlarged, zooming out of the cover's own spot. The
 * holder hides its cover while the dialog is shown.
 */
public class CoverClickListener implements View.OnClickListener {
    public final BookDetailsTopCellViewHolder holder;

    public CoverClickListener(BookDetailsTopCellViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        BigImageDialogFragment dialog = new BigImageDialogFragment();
        dialog.listener = holder;
        AnchorPosition anchor = ViewUtils.getViewBounds(holder.bookCover);
        String coverUri = holder.book.coverUri;
        dialog.putArguments(AppUtils.buildImageUrl(coverUri, BooksBoxAdapter.coverWidth, BooksBoxAdapter.coverHeight),
                AppUtils.buildImageUrl(coverUri, 0, 800), anchor, false);
        dialog.show(holder.fragmentManager, null);
    }
}
