package unnamed;

import android.content.DialogInterface;

/**
 * Confirm button of the "download again" question for an already downloaded audio file: starts
 * its download again and redraws the row.
 */
public class ResumeDownloadListener implements DialogInterface.OnClickListener {
    public final DownloadButtonClickListener owner;

    public ResumeDownloadListener(DownloadButtonClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BookFileViewHolder holder = owner.item;
        BookDownloadManager.getInstance(holder.activity).restartDownload(BookFileViewHolder.getBookFile(holder).downloadId);
        holder.onItemStateChanged(0);
    }
}
