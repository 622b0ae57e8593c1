/*
 * On click, removes the downloads of the holder's book and updates its row to show the size view
 * and hide the status view.
 */
package unnamed;

import android.view.View;

public class SaveBookClickListener implements View.OnClickListener {
    public final BookDialogHolder holder;

    public SaveBookClickListener(BookDialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Downloads are removed from both the manager and the book wrapper before the row is
        // rebound.
        BookDownloadManager.getInstance(holder.context)
                .removeBookDownloads(holder.viewHolder.bookWrapper);
        holder.viewHolder.bookWrapper.removeDownloads(v.getContext());
        holder.viewHolder.bindExtras();
        // These visibility changes run after bindExtras, so they are applied last.
        BookViewHolder.getSizeView(holder.viewHolder).setVisibility(View.VISIBLE);
        BookViewHolder.getStatusView(holder.viewHolder).setVisibility(View.GONE);
    }
}
