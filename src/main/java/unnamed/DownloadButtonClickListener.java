/*
 * Handles a click on a book file row's download control. The action depends on the file's
 * downloadId and, when a DownloadTask is found, on its state: start, remove, ask to resume, or
 * restart. After a remove or restart the row is notified again.
 */
package unnamed;

import ir.zennetro.mybook.R;
import android.view.View;

import ir.zennetro.mybook.core.MainActivity;

public class DownloadButtonClickListener implements View.OnClickListener {

    public final BookFileViewHolder item;
    public final MainActivity activity;

    public DownloadButtonClickListener(BookFileViewHolder item, MainActivity activity) {
        this.item = item;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The -4 id has its own branch, which only starts a download when the book reports
        // hasDownloadedFile(). Otherwise the click does nothing and the row is not refreshed.
        if (BookFileViewHolder.getBookFile(item).downloadId == -4) {
            if (item.bookWrapper.hasDownloadedFile()) {
                BookDownloadManager.getInstance(v.getContext()).downloadFile(item.bookWrapper, BookFileViewHolder.getBookFile(item));
            }
        } else {
            // A null lookup skips every state check and ends in the last branch. A non-null item
            // is cast to DownloadTask, so any other DownloadItem type would throw
            // ClassCastException.
            DownloadItem downloadItem = BookDownloadManager.getInstance(v.getContext()).getItem(BookFileViewHolder.getBookFile(item).downloadId);
            // State 100 or 110 removes the download. The item is then notified with its
            // adapter position first and with 0 after that.
            if (downloadItem != null && (((DownloadTask) downloadItem).state == 100 || ((DownloadTask) downloadItem).state == 110)) {
                BookDownloadManager.getInstance(v.getContext()).removeDownload(BookFileViewHolder.getBookFile(item).downloadId);
                item.onItemStateChanged(item.getAdapterPosition());
                item.onItemStateChanged(0);
            } else if (downloadItem != null && ((DownloadTask) downloadItem).state == 140) {
                // Nothing changes here directly; the dialog's resume choice goes to a
                // ResumeDownloadListener built with this listener.
                activity.showConfirmDialog(null,
                        String.format(activity.getString(R.string.error_for_resume_download), BookFileViewHolder.getBookFile(item).title),
                        activity.getString(R.string.resume),
                        activity.getString(R.string.cancel),
                        new ResumeDownloadListener(this)
                );
            } else {
                // Only positive ids are restarted, so a missing item with id 0 or a negative id
                // other than -4 only refreshes the row.
                if (BookFileViewHolder.getBookFile(item).downloadId > 0) {
                    BookDownloadManager.getInstance(v.getContext()).restartDownload(BookFileViewHolder.getBookFile(item).downloadId);
                }
                item.onItemStateChanged(item.getAdapterPosition());
                item.onItemStateChanged(0);
            }
        }
    }
}
