/*
 * Builds an abstract audiobook player overlay on a FrameLayout, showing cover, title, time or
 * author line, playback controls and a chapter list, and it listens to a PlayService for playback
 * and progress. The constructor inflates and themes the layout, fills the chapter list from
 * streaming or downloaded files, and plays an entry animation. In landscape it starts collapsed.
 * The first toggleCollapse call collapses the view, and the next one slides it away and removes
 * the service listeners. Subclasses supply onClose.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import de.greenrobot.event.EventBus;
import ir.zennetro.mybook.R;
import android.annotation.SuppressLint;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.zennetro.mybook.audioBook.PlayService;
import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.BookFile;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.presentation.views.SquareImageView;

import java.io.File;
import java.util.AbstractList;

@SuppressLint("ViewConstructor")
public abstract class MiniPlayerView extends FrameLayout implements PlayService.PlaybackListener, PlayProgressUpdater.ProgressListener {


    public View topBar;
    public ImageView closeButton;
    public SquareImageView coverImage;
    public TextView titleText;
    public TextView timeText;
    public TextView publisherText;
    public RelativeLayout contentLayout;
    public RecyclerView chaptersList;
    public View footer;
    public MainActivity activity;
    /**
     * The header controls sit under the publisher text, and the chapter list is laid out below
     * them.
     */
    public BookViewHolder playerControls;
    public ChapterAdapter chaptersAdapter;
    public BookWrapper book;
    /**
     * True when the chapter adapter shows the player header as row 0 ahead of the files, which
     * shifts every file row by one. It becomes true only in collapse(), and only for a book that
     * is not accessible.
     */
    public boolean hasHeader;

    public boolean nightMode;
    /**
     * How far the chapter list slides when collapsing. It is set only in the portrait branch of
     * the constructor and stays 0 when the view starts in landscape.
     */
    public int slideDistance;
    /**
     * Ratio of 150 dp to the screen width: the cover shrinks to it on entry and grows back from it
     * when collapsing. For example, 450 px on a 1080 px screen gives about 0.42. It is set only in
     * portrait.
     */
    public float scaleFactor;
    public PlayService playService;
    public int currentIndex = 1;
    public boolean isCollapsed = false;

    /**
     * playService may be null, in which case no playback or progress listener is registered.
     */
    public MiniPlayerView(MainActivity activity2, PlayService playService2, BookWrapper book2, boolean nightMode2) {
        super(activity2);

        // These final locals shadow the fields of the same name, so the rest of the constructor
        // reads the arguments directly.
        final MainActivity activity = activity2;
        final PlayService playService = playService2;
        this.playService = playService;
        final BookWrapper book = book2;
        final boolean nightMode = nightMode2;
        this.activity = activity2;
        this.book = book;
        this.nightMode = nightMode2;
        hasHeader = false;
        View root = FrameLayout.inflate(this.activity, R.layout.view_mini_player, this);
        topBar = root.findViewById(R.id.root);
        closeButton = (ImageView) root.findViewById(R.id.listener_close);
        coverImage = (SquareImageView) root.findViewById(R.id.listener_cover);
        titleText = (TextView) root.findViewById(R.id.listener_title);
        timeText = (TextView) root.findViewById(R.id.listener_time);
        publisherText = (TextView) root.findViewById(R.id.listener_publisher);
        chaptersList = (RecyclerView) root.findViewById(R.id.chapter_list);
        footer = root.findViewById(R.id.bottom_actions_container);
        contentLayout = (RelativeLayout) root.findViewById(R.id.content);
        chaptersList.setNestedScrollingEnabled(false);
        chaptersList.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false));
        // The controls are inflated unattached, then added to contentLayout with params that place
        // them below the publisher text.
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.holder_book_player, this, false);
        playerControls = new MiniPlayerHeaderHolder(this, inflate, this.activity, this.book, this.nightMode);
        RelativeLayout.LayoutParams descriptionLp = new RelativeLayout.LayoutParams(-1, -2);
        descriptionLp.addRule(RelativeLayout.BELOW, publisherText.getId());
        contentLayout.addView(inflate, descriptionLp);
        ((RelativeLayout.LayoutParams) chaptersList.getLayoutParams()).addRule(RelativeLayout.BELOW, inflate.getId());
        this.playerControls.bind(this.book, this.currentIndex);
        // The action and status views show only for a book that is not accessible, and the extra
        // view is hidden here in every case.
        this.playerControls.actionView.setVisibility(this.book.isAccessible(this.activity) ? View.GONE : View.VISIBLE);
        this.playerControls.statusView.setVisibility(this.book.isAccessible(this.activity) ? View.GONE : View.VISIBLE);
        this.playerControls.extraView.setVisibility(View.GONE);


        // The close icon and the colours are chosen per theme. Only the day theme adds horizontal
        // padding to the three text lines.
        if (nightMode) {
            chaptersList.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.nightStandardBackgroundColor));
            topBar.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.nightStandardBackgroundColor));
            ViewUtils.getThumbnailCache(this.activity).load(2131165625).into(closeButton, null);
            titleText.setTextColor(ContextCompat.getColor(this.activity, R.color.nightHeaderTextColor));
            timeText.setTextColor(ContextCompat.getColor(this.activity, R.color.nightStandardPillTextColor));
            publisherText.setTextColor(ContextCompat.getColor(this.activity, R.color.nightStandardPillTextColor));
            footer.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.nightDividerColor));
        } else {
            chaptersList.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.standardBackgroundColor));
            topBar.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.standardBackgroundColor));
            ViewUtils.getThumbnailCache(this.activity).load(2131165556).into(closeButton, null);
            titleText.setTextColor(ContextCompat.getColor(this.activity, R.color.standardHeaderTextColor));
            timeText.setTextColor(ContextCompat.getColor(this.activity, R.color.standardPillTextColor));
            publisherText.setTextColor(ContextCompat.getColor(this.activity, R.color.standardPillTextColor));
            int sidePadding = (int) getResources().getDimension(R.dimen.lib_element_size);
            titleText.setPadding(sidePadding, 0, sidePadding, 0);
            timeText.setPadding(sidePadding, 0, sidePadding, 0);
            publisherText.setPadding(sidePadding, 0, sidePadding, 0);
            footer.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.standardDividerColor));
        }

        // An accessible book shows its author line and publisher. Otherwise the time line shows
        // the remaining listening time, and the publisher text is kept invisible but still takes
        // up its space.
        boolean isAccessible = book.isAccessible(activity);
        if (isAccessible) {
            timeText.setText(book.getAuthorLine());
            publisherText.setText(book.publisher);
            publisherText.setVisibility(View.VISIBLE);
        } else {
            timeText.setText(getRemainingTime());
            publisherText.setText(book.publisher);
            publisherText.setVisibility(View.INVISIBLE);
        }
        // Accessible books list their streaming files and others their downloaded files. With
        // neither, no adapter is set and chaptersAdapter stays null.
        if (isAccessible) {
            chaptersAdapter = new ChapterAdapter(book.getStreamingFiles());
            chaptersList.setAdapter(chaptersAdapter);
        } else if (book.hasDownloadedFile()) {
            chaptersAdapter = new ChapterAdapter(book.getDownloadedFiles());
            chaptersList.setAdapter(chaptersAdapter);
        }
        loadCover(CoverLoader.getInstance(activity).getCoverUri(book.id, book.coverUri));
        titleText.setText(book.title);

        if (playService != null) {
            playService.addPlaybackListener((PlayService.PlaybackListener) this);
        }

        if (playService != null) {
            playService.addProgressListener((PlayProgressUpdater.ProgressListener) this);
        }

        // Landscape (wider than tall): the view collapses at once, and the whole view slides up
        // from one screen height below.
        if (ViewUtils.getScreenWidth(activity) > ViewUtils.getScreenHeight(activity)) {
            collapse();
            TranslateAnimation animation2 = new TranslateAnimation(0.0f, 0.0f, (float) ViewUtils.getScreenHeight(this.activity), 0.0f);
            animation2.setDuration(400);
            animation2.setFillAfter(true);
            startAnimation(animation2);
        } else {
            // Portrait: the slide distance is the screen height minus the space kept above the
            // list. That space is the status bar plus a 174 dp cover with two paddings, two
            // margins and one more dimension. For example, a 2000 px screen with a 1000 px offset
            // slides the list 1000 px.
            float minCoverSide = ViewUtils.dpToPx(174.0f, this.activity);
            float withPaddings = this.activity.getResources().getDimension(2131099947) * 2.0f + minCoverSide;
            float withMargins = this.activity.getResources().getDimension(2131099968) * 2.0f + withPaddings;
            int playerToListHeight = (int) (this.activity.getResources().getDimension(2131099961) + withMargins);
            int topOffset = ViewUtils.getStatusBarHeight(this.activity) + playerToListHeight;
            slideDistance = ViewUtils.getScreenHeight(this.activity) - topOffset;
            scaleFactor = ((float) ViewUtils.dpToPx(150.0f, this.activity)) / ((float) ViewUtils.getScreenWidth(this.activity));
            // The text lines, the footer and a visible action view are hidden during the slide and
            // shown again in onAnimationEnd. A GONE action view is left alone.
            titleText.setVisibility(View.INVISIBLE);
            timeText.setVisibility(View.INVISIBLE);
            publisherText.setVisibility(View.INVISIBLE);
            footer.setVisibility(View.INVISIBLE);
            if (this.playerControls.actionView.getVisibility() == View.VISIBLE) {
                this.playerControls.actionView.setVisibility(View.INVISIBLE);
            }

            TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, (float) slideDistance, 0.0f);
            animation.setDuration(400);
            animation.setFillAfter(true);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    titleText.setVisibility(VISIBLE);
                    timeText.setVisibility(VISIBLE);
                    publisherText.setVisibility(VISIBLE);
                    footer.setVisibility(VISIBLE);
                    if (playerControls.actionView.getVisibility() == View.INVISIBLE)
                        playerControls.actionView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            chaptersList.startAnimation(animation);

            float cScaleFactor = ((float) ViewUtils.dpToPx(150.0f, this.activity)) / ((float) ViewUtils.getScreenWidth(this.activity));

            // With the vertical pivot at 24 dp / (1 - factor), the cover's top edge (y = 0) lands
            // at pivot × (1 - factor) = 24 dp, so the shrunk cover sits 24 dp below the top,
            // centred horizontally. For example, factor 0.4 puts the pivot at 40 dp.
            ScaleAnimation scaleAnimation = new ScaleAnimation(
                    1.0f, cScaleFactor, 1.0f, cScaleFactor,
                    ViewUtils.getScreenWidth(this.activity) / 2,
                    ViewUtils.dpToPx(24.0f, this.activity) / (1.0f - cScaleFactor));
            scaleAnimation.setDuration(200);
            // It starts after 200 ms and lasts 200 ms, so it ends together with the 400 ms list
            // slide.
            scaleAnimation.setStartOffset(200);
            scaleAnimation.setFillAfter(true);
            coverImage.startAnimation(scaleAnimation);
        }

        chaptersList.scrollToPosition(book.lastAudioFileIndex);
    }

    /**
     * Remaining seconds = (unread size − position in ms / 1000) / playback speed, clamped to 0
     * through the total size. For example, 3600 unread, 600 s played and speed 1.5 give 2000 s.
     * The text falls back to plain seconds when formatTime returns empty, then gets Persian digits
     * and goes into player_time_left.
     */
    private String getRemainingTime() {
        long unreadSecondsLong = (long) ((book.getUnreadSize() - (playService.getCurrentPosition() / 1000)) / playService.getSpeed());
        unreadSecondsLong = Math.max(0, Math.min(unreadSecondsLong, book.getTotalSize(book.isAccessible(activity))));
        String timeStamp = PersianDigits.formatTime(activity, unreadSecondsLong);
        if (AppUtils.isNullOrEmpty(timeStamp)) {
            timeStamp = PersianDigits.formatSeconds(unreadSecondsLong);
        }
        timeStamp = PersianDigits.toPersian(timeStamp);
        return String.format(getResources().getString(R.string.player_time_left), timeStamp);
    }

    public abstract void onClose();

    /**
     * Rebinds the view to another book with the same accessible or not-accessible split as the
     * constructor. It swaps the chapter adapter's items instead of building a new adapter, so it
     * needs chaptersAdapter to have been created in the constructor.
     */
    public void setBook(BookWrapper book) {
        this.book = book;
        boolean isAccessible = this.book.isAccessible(this.activity);
        if (isAccessible) {
            timeText.setText(this.book.getAuthorLine());
            publisherText.setText(this.book.publisher);
            publisherText.setVisibility(View.VISIBLE);
        } else {
            timeText.setText(getRemainingTime());
            publisherText.setText(this.book.publisher);
            publisherText.setVisibility(View.INVISIBLE);
        }
        if (isAccessible) {
            chaptersAdapter.setItems(this.book.getStreamingFiles());
        } else if (this.book.hasDownloadedFile()) {
            chaptersAdapter.setItems(this.book.getDownloadedFiles());
        }
        playerControls.bind(this.book, currentIndex);
    }

    /**
     * The same listener handles taps on both the close icon and the cover.
     */
    public void setOnCloseClickListener(View.OnClickListener onCloseClickListener) {
        closeButton.setOnClickListener(onCloseClickListener);
        coverImage.setOnClickListener(onCloseClickListener);
    }

    /**
     * The orange placeholder is set first and stays when uri is null. A URI whose text starts with
     * "/" or "file:/" is loaded through the thumbnail cache from a File built from that text.
     * Anything else goes through the picture cache.
     */
    public void loadCover(Uri uri) {
        coverImage.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.aw_book_orange));
        if (uri != null) {
            if (uri.toString().startsWith("/") || uri.toString().startsWith("file:/")) {
                ViewUtils.getThumbnailCache(activity).load(new File(uri.toString())).into(coverImage, null);
            } else ViewUtils.getPictureCache(activity).load(uri).into(coverImage, null);
        }
    }

    /**
     * First call (expanded): hides the text lines, footer and any non-GONE action view, grows the
     * cover from scaleFactor to full size over 200 ms, and slides the list down by slideDistance
     * over 400 ms, then collapses. Later call (collapsed): slides the whole view down one screen
     * height, then removes both service listeners.
     */
    public void toggleCollapse() {
        if (!isCollapsed) {

            titleText.setVisibility(INVISIBLE);
            timeText.setVisibility(INVISIBLE);
            publisherText.setVisibility(INVISIBLE);
            footer.setVisibility(INVISIBLE);
            if (playerControls.actionView.getVisibility() != View.GONE)
                playerControls.actionView.setVisibility(View.INVISIBLE);
            ScaleAnimation animation = new ScaleAnimation(scaleFactor, 1, scaleFactor, 1, ViewUtils.getScreenWidth(activity) / 2, ViewUtils.dpToPx(24, activity) / (1 - scaleFactor));
            animation.setDuration(200);
            animation.setFillAfter(true);
            coverImage.startAnimation(animation);

            // isCollapsed flips only when this slide ends, so a call made during the slide runs
            // this branch again.
            TranslateAnimation animation2 = new TranslateAnimation(0.0f, 0.0f, 0.0f, (float) slideDistance);
            animation2.setDuration(400);
            animation2.setFillAfter(true);
            animation2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    collapse();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            chaptersList.startAnimation(animation2);
        } else {
            TranslateAnimation animation2 = new TranslateAnimation(0.0f, 0.0f, 0.0f, (float) ViewUtils.getScreenHeight(activity));
            animation2.setDuration(400);
            animation2.setFillAfter(true);
            animation2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    unregisterPlaybackListener();
                    unregisterProgressListener();
                    // clearAnimation drops the slide held by fill-after before an empty animation
                    // is started in its place.
                    clearAnimation();
                    startAnimation(new Animation() {
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            startAnimation(animation2);
        }
    }

    public void refreshChapters() {
        if (chaptersList.getAdapter() != null)
            chaptersList.getAdapter().notifyDataSetChanged();
    }

    /**
     * Only books that are not accessible show a remaining time; accessible ones keep the author
     * line.
     */
    public void updateRemainingTime() {
        if (!book.isAccessible(activity)) {
            timeText.setText(getRemainingTime());
        }
    }

    /**
     * State 2 collapses the view and rebinds every chapter row; other states are ignored.
     */
    public void onStateChanged(int state) {
        if (state == 2) {
            collapse();
            refreshChapters();
        }
    }

    /**
     * position is an adapter position, so a caller must add one for the header row when hasHeader
     * is set, as onPlaybackStateChanged does.
     */
    public void notifyChapterChanged(int position) {
        if (chaptersList.getAdapter() != null)
            chaptersList.getAdapter().notifyItemChanged(position);
    }

    private void unregisterPlaybackListener() {
        if (playService != null) {
            playService.removePlaybackListener((PlayService.PlaybackListener) this);
        }
    }

    private void unregisterProgressListener() {
        if (playService != null) {
            playService.removeProgressListener((PlayProgressUpdater.ProgressListener) this);
        }
    }

    /**
     * Runs once. It pins the chapter list to the top with the list_player_margin and removes the
     * cover and action view from the layout. For books that are not accessible it turns on the
     * header row, which shifts every chapter row down by one. The adapter is not notified here;
     * onStateChanged calls refreshChapters after it.
     */
    public void collapse() {

        if (isCollapsed)
            return;

        isCollapsed = true;
        ((RelativeLayout.LayoutParams) chaptersList.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP);
        ((RelativeLayout.LayoutParams) chaptersList.getLayoutParams()).topMargin = (int) activity.getResources().getDimension(R.dimen.list_player_margin);
        // Clears any cover scale animation still running or held by fill-after before the cover is
        // removed.
        coverImage.clearAnimation();
        coverImage.setVisibility(GONE);
        playerControls.actionView.setVisibility(GONE);
        hasHeader = !book.isAccessible(activity);
    }


    @Override
    public void onProgress(int state) {
        if (!book.isAccessible(activity)) {
            timeText.setText(getRemainingTime());
        }
    }

    @Override
    public void onPlaybackStateChanged(BookWrapper book, BookFile file, int playedTime, int duration) {
        // The file's sequence number becomes an adapter position shifted by the header row:
        // sequenceNo 3 with a header is row 4.
        int position = file.sequenceNo + (hasHeader ? 1 : 0);
        if (chaptersList.getAdapter() != null)
            chaptersList.getAdapter().notifyItemChanged(position);
        if (!this.book.isAccessible(activity)) {
            timeText.setText(getRemainingTime());
        }
    }

    /**
     * Every row is bound with currentIndex, so all of them are rebound.
     */
    public void setCurrentIndex(int fileSequenceNo) {
        currentIndex = fileSequenceNo;
        if (chaptersList.getAdapter() != null)
            chaptersList.getAdapter().notifyDataSetChanged();
    }

    /**
     * Lists the book's files, with the player header at position 0 when hasHeader is true. It
     * reads hasHeader, currentIndex and book from the enclosing view on each call, so changes
     * there appear after a notify.
     */
    public class ChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final MiniPlayerView miniPlayerView = MiniPlayerView.this;
        public AbstractList<BookFile> items;

        public ChapterAdapter(AbstractList<BookFile> items) {
            this.items = items;
        }

        public void setItems(AbstractList<BookFile> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        // View types: 7159 is the player header row, 8526 a chapter file row
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 7159) {
                return new BookActionItem(this, LayoutInflater.from(activity).inflate(R.layout.holder_book_player, parent, false), activity, book, nightMode);
            } else {
                return new ChapterFileHolder(this, LayoutInflater.from(activity).inflate(R.layout.holder_book_file2, parent, false), activity, book, nightMode, true);
            }
        }

        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            if (holder.getItemViewType() == 7159) {
                if (!EventBus.getDefault().isRegistered(holder)) {
                    EventBus.getDefault().unregister(holder);
                }
            } else {
                BookDownloadManager.getInstance(activity).removeListener((BookFileViewHolder) holder);
            }
        }

        @Override
        public int getItemCount() {
            return items.size() + (hasHeader ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return (position == 0 && hasHeader) ? 7159 : 8526;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int type = getItemViewType(position);

            // File rows subtract the header offset: with a header, position 1 binds items.get(0).
            if (type == 7159) {
                ((BookViewHolder) holder).bind(book, currentIndex);
            } else {
                ((BookFileViewHolder) holder).bind(book, items.get(position - (hasHeader ? 1 : 0)), currentIndex);
            }
        }

        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            // Rows register for events or download updates only while currentIndex is 0.
            if (currentIndex == 0) {
                if (holder.getItemViewType() == 7159) {
                    if (!EventBus.getDefault().isRegistered(holder))
                        EventBus.getDefault().register(holder);
                } else {
                    BookDownloadManager.getInstance(activity).addListener((BookFileViewHolder) holder);
                }
            }
        }
    }
}
