/*
 * Click handler that acts only when the holder's book has a downloaded file. It removes that file
 * from BookDownloadManager and from the book wrapper itself, then reports the deletion through
 * DialogHelper using the title of the separately passed book.
 */
package unnamed;

import ir.zennetro.mybook.R;
import android.view.View;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

public class ConfirmClickListener2 implements View.OnClickListener {
    public final BookViewHolder owner;
    public final BookWrapper book;
    public final MainActivity activity;

    public ConfirmClickListener2(BookViewHolder owner, BookWrapper book, MainActivity activity) {
        this.owner = owner;
        this.book = book;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens when no file has been downloaded.
        if(owner.bookWrapper.hasDownloadedFile()) {
            BookDownloadManager.getInstance(view.getContext()).removeBookDownloads(owner.bookWrapper);
            owner.bookWrapper.removeDownloads(view.getContext());
            // The message is skipped when book is null, but the files are still removed.
            if(book != null) {
                DialogHelper.getInstance(activity)
                        .sendEvent(activity.getResources().getString(R.string.download_message),
                                activity.getResources().getString(R.string.delete_message2),
                                book
                                        .title);
            }
        }
    }
}
