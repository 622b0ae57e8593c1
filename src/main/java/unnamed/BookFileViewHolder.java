package unnamed;

import android.support.v4.content.ContextCompat;
import ir.zennetro.mybook.R;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.zennetro.mybook.audioBook.ChapterDownloadButton;
import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.BookFile;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.presentation.components.LProgressWheel;

/**
 * Row holder for one book file in a RecyclerView that also receives download events for the file
 * it shows. The constructor finds the row's views, colours them once for the dark or light theme
 * and wires the click listeners. bind must run before any download callback, because it stores the
 * bookFile that onProgress and onTaskEvent read. bind reads the file's download entry from
 * BookDownloadManager, sets the number, title colour, play or resume indicator and the size or
 * duration column. Later download events for the same downloadId go back through
 * updateDownloadState, and subclasses are told through onItemStateChanged.
 */
public abstract class BookFileViewHolder extends RecyclerView.ViewHolder implements DownloadEventListener {
    public BookWrapper bookWrapper;
    public BookFile bookFile;

    public TextView numberView;
    public RelativeLayout container;
    public TextView titleView;
    public TextView durationView;
    public TextView sizeView;
    public ChapterDownloadButton downloadButton;
    public LProgressWheel progressWheel;
    public ImageView playIndicator;
    public View divider;
    /**
     * Set to true in the constructor; it gates the row background and the playing-file indicator
     * in bind.
     */
    public boolean interactive;
    public MainActivity activity;
    public boolean darkTheme;
    public boolean showNumber;

    public BookFileViewHolder(View view, MainActivity activity, BookWrapper bookWrapper, boolean darkTheme, boolean showNumber) {
        super(view);
        this.activity = activity;
        this.bookWrapper = bookWrapper;
        this.darkTheme = darkTheme;
        this.showNumber = showNumber;

        interactive = true;
        numberView = (TextView) view.findViewById(R.id.sequence_no);
        container = (RelativeLayout) view.findViewById(R.id.item_download_chapter_container);
        titleView = (TextView) view.findViewById(R.id.title);
        durationView = (TextView) view.findViewById(R.id.duration);
        sizeView = (TextView) view.findViewById(R.id.size);
        downloadButton = (ChapterDownloadButton) view.findViewById(R.id.menu);
        progressWheel = (LProgressWheel) view.findViewById(R.id.item_download_chapter_progress);
        playIndicator = (ImageView) view.findViewById(R.id.play_indicator);
        divider = view.findViewById(R.id.item_book_file_divider);

        // Theme colours are applied once here; bind recolours only the title, so the other colours
        // keep the theme chosen at construction.
        if (darkTheme) {
            if (interactive)
                container.setBackgroundResource(R.drawable.item_book_file_background_dark);
            numberView.setTextColor(ContextCompat.getColor(this.activity, R.color.prim_txt_dark_theme));
            titleView.setTextColor(ContextCompat.getColor(this.activity, R.color.prim_txt));
            durationView.setTextColor(ContextCompat.getColor(this.activity, R.color.prim_txt_dark_theme));
            sizeView.setTextColor(ContextCompat.getColor(this.activity, R.color.prim_txt_dark_theme));
            progressWheel.setBarColor(ContextCompat.getColor(this.activity, R.color.prim_txt_dark_theme));
            divider.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.reader_comment_divider_dark));
            downloadButton.applyDarkTheme();
        }else {
            if (interactive)
                container.setBackgroundResource(R.drawable.item_book_file_background);
            numberView.setTextColor(ContextCompat.getColor(this.activity, R.color.gray));
            titleView.setTextColor(ContextCompat.getColor(this.activity, R.color.ic_favorite_off));
            durationView.setTextColor(ContextCompat.getColor(this.activity, R.color.gray));
            sizeView.setTextColor(ContextCompat.getColor(this.activity, R.color.gray));
            progressWheel.setBarColor(ContextCompat.getColor(this.activity, R.color.gray));
            divider.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.divider));
            downloadButton.applyLightTheme();
        }


        // The whole row gets a click listener only when numbers are shown, while the download
        // button always gets one.
        if (showNumber) {
            view.setOnClickListener(new BookFileItemClickListener(this));
        }
        downloadButton.setOnClickListener(new DownloadButtonClickListener(this, activity));
    }

    public static boolean isInteractive(BookFileViewHolder holder) {
        return holder.interactive;
    }

    public static BookFile getBookFile(BookFileViewHolder holder) {
        return holder.bookFile;
    }

    public void bind(BookWrapper bookWrapper, BookFile bookFile, int position) {
        this.bookFile = bookFile;
        this.bookWrapper = bookWrapper;

        // With no manager entry for this downloadId, state -1 is used with progress 0, which shows
        // the download icon or hides the button.
        DownloadItem item = BookDownloadManager.getInstance(activity).getItem(bookFile.downloadId);
        if (item == null) {
            updateDownloadState(-1, 0);
        } else {
            updateDownloadState(((DownloadTask) item).state, BookDownloadManager.getInstance(activity).getProgress(item));
        }
        // The number is sequenceNo plus one in Persian digits, so a file with sequenceNo 0 is
        // labelled 1.
        if (darkTheme) {
            numberView.setText(PersianDigits.toPersian(bookFile.sequenceNo + 1));
            titleView.setTextColor(ContextCompat.getColor(activity, R.color.prim_txt));
        } else {
            // In the light theme, a type-eight file at position 0 gets the ic_favorite_off title
            // colour and later rows get gray; the dash branch below uses the reverse order.
            if (bookFile.isTypeEight()) {
                numberView.setText(PersianDigits.toPersian(bookFile.sequenceNo + 1));
                if (position == 0) {
                    titleView.setTextColor(ContextCompat.getColor(activity, R.color.ic_favorite_off));
                } else {
                    titleView.setTextColor(ContextCompat.getColor(activity, R.color.gray));
                }
            } else if (showNumber){
                numberView.setText(PersianDigits.toPersian(bookFile.sequenceNo + 1));
            } else {
                numberView.setText("-");
                if (position == 0) {
                    titleView.setTextColor(ContextCompat.getColor(activity, R.color.gray));
                } else {
                    titleView.setTextColor(ContextCompat.getColor(activity, R.color.ic_favorite_off));
                }
            }
        }
        // The file now playing replaces its number with an animated pause icon when the book is
        // available, a spinner while the player is active, or a static play icon otherwise.
        if (interactive && activity.isPlayingBook(bookFile.id)) {
            numberView.setVisibility(View.GONE);
            if (activity.isBookAvailable(bookWrapper.id)) {
                progressWheel.setVisibility(View.GONE);
                playIndicator.setVisibility(View.VISIBLE);
                playIndicator.setBackgroundResource(darkTheme ? R.drawable.pause_animation : R.drawable.pause_aimation);
                AnimationDrawable pauseAnimation = (AnimationDrawable) playIndicator.getBackground();
                if (pauseAnimation != null) {
                    pauseAnimation.start();
                }
            } else if (activity.isPlayerActive()) {
                progressWheel.setVisibility(View.VISIBLE);
                playIndicator.setVisibility(View.GONE);
            } else {
                progressWheel.setVisibility(View.GONE);
                playIndicator.setVisibility(View.VISIBLE);
                playIndicator.setBackgroundResource(darkTheme ? R.drawable.play_white : R.drawable.play_blue);
            }
        } else if (!(position == 0 && bookFile.isTypeEight() && bookWrapper.hasDownloadedFile()
                && bookFile.sequenceNo == bookWrapper.lastAudioFileIndex) || activity.getPlaybackPosition() == bookWrapper.id) {
            // The number is shown unless the row is a resume candidate, meaning position 0, a
            // type-eight file, a book with a downloaded file and sequenceNo equal to
            // lastAudioFileIndex, and the playback position also differs from the book id.
            progressWheel.setVisibility(View.GONE);
            playIndicator.setVisibility(View.GONE);
            numberView.setVisibility(View.VISIBLE);
        } else {
            // A resume candidate whose book is not at the playback position shows the resume icon
            // instead of its number.
            progressWheel.setVisibility(View.GONE);
            numberView.setVisibility(View.GONE);
            playIndicator.setVisibility(View.VISIBLE);
            playIndicator.setBackgroundResource(darkTheme ? R.drawable.book_resume_dark : R.drawable.book_resume_color);
        }

        titleView.setText(bookFile.title);
        sizeView.setText(PersianDigits.toPersian((long) bookFile.size));
        durationView.setText(PersianDigits.toPersian(PersianDigits.formatDuration(bookFile.duration)));
        // Only the first row shows the download button and size, and the title is anchored to the
        // right of whichever column is visible; a recycled holder gets its RIGHT_OF anchor reset
        // on each bind.
        if (position == 0) {
            downloadButton.setVisibility(View.VISIBLE);
            sizeView.setVisibility(View.VISIBLE);
            durationView.setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams) titleView.getLayoutParams()).addRule(RelativeLayout.RIGHT_OF, sizeView.getId());
        } else {
            downloadButton.setVisibility(View.GONE);
            sizeView.setVisibility(View.GONE);
            durationView.setVisibility(View.VISIBLE);
            ((RelativeLayout.LayoutParams) titleView.getLayoutParams()).addRule(RelativeLayout.RIGHT_OF, durationView.getId());
        }
    }

    /**
     * Maps a manager state to the button's look; any state not listed leaves the button as it was.
     */
    public final void updateDownloadState(int state, int progress) {
        switch (state) {
            // -1: no download entry for this file
            case -1:
                downloadButton.showDownloadState();
                if (!bookWrapper.hasDownloadedFile()) {
                    downloadButton.setVisibility(View.GONE);
                }
                break;
            // States 100 and 110 push the given progress value into the button and show its
            // progress look.
            case 100:
            case 110:
                downloadButton.setDownloadProgress(progress);
                downloadButton.showProgressState();
                break;
            case 120:
            case 130:
                downloadButton.showDownloadState();
                break;
            case 140:
                downloadButton.showDoneState();
                break;
        }
    }

    @Override
    public void onProgress(DownloadItem item) {
        // Events for other download tasks are dropped by comparing the task id with the bound
        // file's downloadId.
        if (bookFile.downloadId != ((DownloadTask) item).id) {
            return;
        }
        downloadButton.setDownloadProgress(BookDownloadManager.getInstance(activity).getProgress(item));
    }

    @Override
    public void onTaskEvent(DownloadItem item, int completedCount) {
        if (bookFile.downloadId != ((DownloadTask) item).id) {
            return;
        }
        updateDownloadState(((DownloadTask) item).state, BookDownloadManager.getInstance(activity).getProgress(item));
        // The subclass hook is always called with 0 here, whatever completedCount was passed in.
        onItemStateChanged(0);
    }

    public abstract void onItemStateChanged(int completedCount);
}
