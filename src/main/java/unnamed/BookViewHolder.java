/*
 * Base list-row holder for a book: it looks up seven views, colors the title and both dividers for
 * day or night, and gives each of the four text views its own click listener. bind must run on
 * every reuse: it swaps in the new wrapper and shows the total size as the title. In mode 0 it
 * leaves exactly one of size, status and action visible, chosen from the download manager's state
 * for the book. Subclasses supply bindExtras and setMode.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import ir.zennetro.mybook.R;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.BookFile;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.events.AudioBookUrlExpiredEvent;
import ir.zennetro.presentation.views.TextView;

public abstract class BookViewHolder extends RecyclerView.ViewHolder {
    public TextView actionView;
    public MainActivity activity;
    public TextView extraView;
    public BookWrapper bookWrapper;
    public View bottomDivider;
    public TextView sizeView;
    public TextView statusView;
    public TextView titleView;
    public View topDivider;

    public static TextView getSizeView(BookViewHolder holder) {
        return holder.sizeView;
    }

    public static TextView getStatusView(BookViewHolder holder) {
        return holder.statusView;
    }

    /**
     * Every id must exist in the row layout, since each found view is used below without a null
     * check.
     */
    public BookViewHolder(View itemView, MainActivity activity, BookWrapper bookWrapper, boolean nightMode) {
        super(itemView);
        this.activity = activity;
        this.bookWrapper = bookWrapper;
        titleView = itemView.findViewById(R.id.text_view_title);
        sizeView = itemView.findViewById(R.id.text_view_size);
        statusView = itemView.findViewById(R.id.text_view_status);
        actionView = itemView.findViewById(R.id.text_view_action);
        topDivider = itemView.findViewById(R.id.view_top_divider);
        bottomDivider = itemView.findViewById(R.id.view_bottom_divider);
        extraView = itemView.findViewById(R.id.text_view_extra);

        // Night mode changes only the title color and the two divider colors; the other text views
        // keep their layout colors.
        if(nightMode) {
            titleView.setTextColor(ContextCompat.getColor(this.activity, R.color.white));
            topDivider.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.book_view_divider_night));
            bottomDivider.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.book_view_divider_night));
        } else {
            titleView.setTextColor(ContextCompat.getColor(this.activity, R.color.mybook_black));
            topDivider.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.book_view_divider_normal));
            bottomDivider.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.book_view_divider_normal));
        }

        sizeView.setOnClickListener(new ConfirmClickListener2(this, bookWrapper, activity));
        statusView.setOnClickListener(new BookDialogHolder(this, activity, bookWrapper));
        actionView.setOnClickListener(new BookClickListener(this, bookWrapper, activity));
        extraView.setOnClickListener(new ConfirmDialogClickListener(this, bookWrapper, activity));
    }

    public void setTopDividerVisibility(int visibility) {
        this.topDivider.setVisibility(visibility);
    }

    public void setBottomDividerVisibility(int visibility) {
        this.bottomDivider.setVisibility(visibility);
    }

    public abstract void bindExtras();

    public void bind(BookWrapper bookWrapper, int mode) {
        this.bookWrapper = bookWrapper;
        // Reset to visible on each bind, because a reused holder may still have it GONE from an
        // earlier book that had no files.
        setTopDividerVisibility(View.VISIBLE);

        if(this.bookWrapper.hasDownloadedFile()) {
            titleView.setText(PersianDigits.toPersian(PersianDigits.formatSize(this.activity, this.bookWrapper.getTotalSize(false))));
        } else if (this.bookWrapper.getLocalDownloadedFiles().size() != 0) {
            titleView.setText(PersianDigits.toPersian(PersianDigits.formatSize(this.activity, this.bookWrapper.getTotalSize(false))));
        } else {
            // With no files at all, the title is cleared and the top divider is hidden.
            titleView.setText("");
            setTopDividerVisibility(View.GONE);
        }

        if(mode == 0) {
            SpannableStringBuilder duration = PersianDigits.formatBytes(this.activity, this.bookWrapper.getTotalDuration());
            // Byte total of the downloaded files, or of the streaming files when none is
            // downloaded. A file whose download item is in state 140 is skipped, so files of 10
            // and 20 bytes, with the second in that state, give 10.
            int size = 0;

            Iterable<BookFile> files = bookWrapper.hasDownloadedFile() ? bookWrapper.getDownloadedFiles() : bookWrapper.getStreamingFiles();
            if(files != null) {
                for(BookFile bookFile : files) {
                    DownloadItem downloadItem = BookDownloadManager.getInstance(activity).getItem(bookFile.downloadId);

                    if(downloadItem != null && ((DownloadTask)downloadItem).state == 140) {
                        continue;
                    }

                    size += bookFile.size;
                }
            }

            SpannableStringBuilder sizeText = PersianDigits.formatBytes(this.activity, size);

            // The size, duration and action texts are all set before visibility is chosen, so
            // whichever view is left visible already holds current text.
            sizeView.setSpannableStringBuilder(new SpannableStringBuilder(String.format(this.activity.getResources().getString(R.string.download), sizeText.toString())));
            actionView.setText(this.activity.getResources().getString(R.string.read_book));
            statusView.setSpannableStringBuilder(new SpannableStringBuilder(String.format(this.activity.getResources().getString(R.string.valid_from), duration.toString())));

            // Checks run in order: an active file shows only status, an incomplete book shows only
            // action, and a complete book shows only size.
            if(BookDownloadManager.getInstance(this.activity).hasActiveFile(this.bookWrapper)) {
                sizeView.setVisibility(View.GONE);
                statusView.setVisibility(View.VISIBLE);
                actionView.setVisibility(View.GONE);
            } else if(!BookDownloadManager.getInstance(this.activity).isBookComplete(this.bookWrapper)) {
                sizeView.setVisibility(View.GONE);
                statusView.setVisibility(View.GONE);
                actionView.setVisibility(View.VISIBLE);
            } else {
                sizeView.setVisibility(View.VISIBLE);
                statusView.setVisibility(View.GONE);
                actionView.setVisibility(View.GONE);
            }

            extraView.setVisibility(View.GONE);
        } else {
            // Any mode other than 0 hides size, status and action, and shows the extra view only
            // for a book that has a downloaded file and is not accessible.
            actionView.setVisibility(View.GONE);
            sizeView.setVisibility(View.GONE);
            statusView.setVisibility(View.GONE);
            extraView.setVisibility(this.bookWrapper.isAccessible(this.activity)
                    || !this.bookWrapper.hasDownloadedFile() ? View.GONE : View.VISIBLE);
        }
    }

    public void onEvent(AudioBookUrlExpiredEvent event) {}

    public abstract void setMode(int mode);
}
