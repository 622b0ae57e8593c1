/*
 * Opens a BigImageDialogFragment for the cover of a book details view holder, anchored at the
 * cover's on-screen bounds, with the holder as the dialog's listener. With a remote cover address,
 * the dialog gets a url sized to the box cover dimensions plus a default url. Otherwise it gets
 * the cover file uri as both, and no dialog opens if that uri is null. The fourth argument is
 * false on both paths.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import ir.zennetro.mybook.fragments.bookDetails.viewHolders.BookDetailsTopCellViewHolder;

public class CoverZoomClickListener implements View.OnClickListener {
    public final BookDetailsTopCellViewHolder holder;

    public CoverZoomClickListener(BookDetailsTopCellViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        BigImageDialogFragment dialog = new BigImageDialogFragment();
        dialog.listener = this.holder;
        AnchorPosition anchorPosition = ViewUtils.getViewBounds(this.holder.bookCover);
        // Raises the anchor by 9 dp, converted to pixels for this activity's density.
        anchorPosition.y -= ViewUtils.dpToPx(9.0f, this.holder.activity);
        Uri fileUri;
        if (AppUtils.isNullOrEmpty(this.holder.book.coverUri)) {
            // No remote cover address, so show the locally stored cover
            fileUri = CoverLoader.getInstance(this.holder.activity).getCoverFileUri(this.holder.book.id, this.holder.book.coverUri);
            if (fileUri == null) {
                return;
            }
            dialog.putArguments(fileUri.toString(), fileUri.toString(), anchorPosition, false);
        } else {
            dialog.putArguments(AppUtils.buildImageUrlWithDefaults(this.holder.book.coverUri, BooksBoxAdapter.coverWidth, BooksBoxAdapter.coverHeight), AppUtils.buildDefaultImageUrl(this.holder.book.coverUri), anchorPosition, false);
        }
        dialog.show(this.holder.fragmentManager, "safdfdsad");
    }
}
