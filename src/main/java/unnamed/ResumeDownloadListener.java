package unnamed;

import android.view.View;

/**
 * Confirm button of the "download again" question for an already downloaded audio file: starts
 * its download again and redraws the row.
 */
public class ResumeDownloadListener implements View.OnClickListener {
    public final DownloadButtonClickListener owner;

    public ResumeDownloadListener(DownloadButtonClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        BookFileViewHolder holder = owner.item;
        BookDownloadManager.getInstance(holder.activity).restartDownload(BookFileViewHolder.getBookFile(holder).downloadId);
        holder.onItemStateChanged(0);
    }
}
