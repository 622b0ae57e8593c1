package unnamed;

import android.view.View;

import ir.zennetro.mybook.viewholder.CellViewHolder;

/**
 * Long press on a book cell: opens the enlarged cover from the cover's place on screen. The
 * holder hides its own cover while the big image is shown.
 */
public class CellLongClickListener implements View.OnLongClickListener {
    public final BooksBoxAdapter adapter;
    public final CellViewHolder holder;
    public final BookCoverInfo info;

    public CellLongClickListener(BooksBoxAdapter adapter, CellViewHolder holder, BookCoverInfo info) {
        this.adapter = adapter;
        this.holder = holder;
        this.info = info;
    }

    @Override
    public boolean onLongClick(View v) {
        BigImageDialogFragment dialog = new BigImageDialogFragment();
        dialog.listener = holder;
        AnchorPosition bounds = ViewUtils.getViewBounds(holder.bookCoverImageView);
        // The enlarged image starts 9 dp above the cover.
        bounds.y -= ViewUtils.dpToPx(9.0F, adapter.activity);
        dialog.putArguments(AppUtils.buildImageUrlWithDefaults(info.book.coverUri, BooksBoxAdapter.coverWidth, BooksBoxAdapter.coverHeight),
                AppUtils.buildImageUrlWithDefaults(info.book.coverUri, 0, 800), bounds, false);
        dialog.show(adapter.activity.getSupportFragmentManager(), null);
        // Consumed, so no click follows the long press.
        return true;
    }
}
