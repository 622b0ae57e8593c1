/*
 * Drives the audiobook player screen from a PlayService. The constructor looks up the views and
 * adjusts the layout for the navigation bar, the orientation and the phone width. It then
 * registers this object and helper listeners on the service, wires the click and seek listeners,
 * and subscribes to EventBus download events. Service state changes arrive in
 * onPlaybackStateChanged, which sets the book, the loading wheel, the play or pause icon, whether
 * previous and next are enabled, and the mirrored BottomNotification. updateTimeDisplay shows
 * times divided by the cached speed. Download events reload the book from BookManager and pass it
 * to playerPanel while the sheet is open.
 */
package unnamed;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import android.support.v4.content.ContextCompat;
import de.greenrobot.event.EventBus;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import ir.zennetro.mybook.audioBook.BottomNotification;
import ir.zennetro.mybook.audioBook.PlayService;
import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.taghchecore.data.BookFile;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.mybook.taghchecore.events.AudioBookDownloadsPaused;
import ir.zennetro.mybook.taghchecore.events.AudioBookDownloadsRemoved;
import ir.zennetro.mybook.taghchecore.events.AudioBookDownloadsStartedEvent;
import ir.zennetro.mybook.taghchecore.events.AudioBookLinksUpdatedEvent;
import ir.zennetro.mybook.taghchecore.events.AudioBookUrlExpiredEvent;
import ir.zennetro.mybook.taghchecore.events.AudioFileDownloadDeletedEvent;
import ir.zennetro.mybook.taghchecore.events.AudioFileDownloadFinishedEvent;
import ir.zennetro.mybook.taghchecore.events.AudioFileDownloadStartedEvent;
import ir.zennetro.presentation.components.LProgressWheel;
import ir.zennetro.presentation.components.slidingUpPanel.SlidingUpPanelLayout;

import java.io.File;

/**
 * Gets PlaybackListener callbacks once the constructor adds it to the service. It must be built on
 * a thread with a Looper, because the constructor calls new Handler().
 */
public class PlayerView implements PlayService.PlaybackListener {
    public BottomNotification bottomNotification;
    public RelativeLayout backgroundLayout;
    public MainActivity activity;
    public PlayService service;
    /**
     * Not assigned in this class. collapseSheet and applyLayoutMode check it for null; the event
     * handlers only check isSheetOpen.
     */
    public MiniPlayerView playerPanel;
    /**
     * Replaced on every onPlaybackStateChanged and by reloadBook. It stays null until the first
     * state change, which is why each event handler checks it.
     */
    public BookWrapper book;
    public ImageView rewindButton;
    public TextView titleText;
    public TextView statusText;
    public ImageView forwardButton;
    /**
     * Holds a strong reference to the pending Picasso target. Picasso keeps targets only weakly,
     * so a local variable could be collected before the bitmap arrives.
     */
    public CoverTarget coverCallback;
    public ImageView downloadButton;
    public ImageView speedButton;
    public View optionsButton;
    public ImageView playPauseButton;
    public LProgressWheel progressWheel;
    public ImageView coverImage;
    public TextView currentTimeText;
    public TextView totalTimeText;
    public ImageView nextButton;
    public ImageView previousButton;
    public ImageView shuffleButton;
    public ImageView repeatButton;
    public SeekBar progressBar;
    public SeekBar bufferBar;
    public ImageView loadingIcon;
    public LinearLayout speedContainer;
    public TextView speedLabel;
    public TextView authorText;
    public View loadingPanel;
    public SlidingUpPanelLayout slidingPanel;
    /**
     * Is 0 after applyDarkTheme and 1 after the alternate palette in state 0. States 1, 2 and 4
     * pick the play or pause icon variant from it.
     */
    public int themeMode = 0;
    /**
     * Only cleared here, in collapseSheet. isSheetOpen decides whether books are pushed to
     * playerPanel.
     */
    public boolean sheetOpen = false;
    /**
     * True after states 1, 2 and 5 and false after 0 and 4; state 3 leaves it unchanged.
     */
    public boolean ready = false;
    /**
     * Playback rate cached from the service and refreshed on each state change and by setSpeed.
     * updateTimeDisplay and showBook divide times by it, so it must not be 0.
     */
    public float speed = 1.0F;

    /**
     * Views are looked up first because every later step dereferences them; a layout missing one
     * of these ids fails on the cast or at the first call on that view.
     */
    @SuppressLint("DefaultLocale") public PlayerView(MainActivity activity, PlayService service) {
        this.activity = activity;
        this.service = service;
        this.rewindButton = (ImageView) activity.findViewById(2131297010);
        this.downloadButton = (ImageView) activity.findViewById(2131297014);
        this.forwardButton = (ImageView) activity.findViewById(2131297011);
        this.statusText = (TextView) activity.findViewById(2131297018);
        this.loadingIcon = (ImageView) activity.findViewById(2131297017);
        this.speedLabel = (TextView) activity.findViewById(2131297007);
        this.progressWheel = (LProgressWheel) activity.findViewById(2131297012);
        this.playPauseButton = (ImageView) activity.findViewById(2131296992);
        this.previousButton = (ImageView) activity.findViewById(2131297107);
        this.nextButton = (ImageView) activity.findViewById(2131297106);
        this.coverImage = (ImageView) activity.findViewById(2131296438);
        this.speedButton = (ImageView) activity.findViewById(2131297008);
        this.titleText = (TextView) activity.findViewById(2131297019);
        this.authorText = (TextView) activity.findViewById(2131297016);
        this.currentTimeText = (TextView) activity.findViewById(2131296593);
        this.totalTimeText = (TextView) activity.findViewById(2131297248);
        this.progressBar = (SeekBar) activity.findViewById(2131297104);
        this.progressBar.setOnTouchListener(new ProgressTouchListener(this));
        this.bufferBar = (SeekBar) activity.findViewById(2131297022);
        this.repeatButton = (ImageView) activity.findViewById(2131297023);
        this.shuffleButton = (ImageView) activity.findViewById(2131297020);
        this.bottomNotification = (BottomNotification) activity.findViewById(2131297005);
        this.slidingPanel = (SlidingUpPanelLayout) activity.findViewById(2131297015);
        this.backgroundLayout = (RelativeLayout) activity.findViewById(2131297013);
        this.speedContainer = (LinearLayout) activity.findViewById(2131297021);
        this.loadingPanel = activity.findViewById(2131297009);
        this.optionsButton = activity.findViewById(2131297006);
        this.optionsButton.setOnClickListener(new PlayerBuyClickListener(this, activity));

        // detect an on-screen navigation bar
        boolean hasNavigationBar;
        // From API 17, a navigation bar is assumed when the real display size exceeds the usable
        // size in either dimension. For example, a real height of 1920 against a usable 1794 px
        // counts as having a bar.
        if (Build.VERSION.SDK_INT >= 17) {
            Display display = ((WindowManager) activity.getSystemService("window")).getDefaultDisplay();
            DisplayMetrics realMetrics = new DisplayMetrics();
            display.getRealMetrics(realMetrics);
            int realHeight = realMetrics.heightPixels;
            int realWidth = realMetrics.widthPixels;
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            int height = metrics.heightPixels;
            if (realWidth - metrics.widthPixels <= 0 && realHeight - height <= 0) {
                hasNavigationBar = false;
            } else {
                hasNavigationBar = true;
            }
        } else {
            // Before API 17 the real size is not available, so a bar is assumed only when the
            // device has neither a permanent menu key nor a hardware back key (key code 4).
            boolean hasMenuKey = ViewConfiguration.get(activity).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(4);
            if (!hasMenuKey && !hasBackKey) {
                hasNavigationBar = true;
            } else {
                hasNavigationBar = false;
            }
        }

        // densityDpi / 160 equals 1.5 only at 240 dpi, so the speed row is hidden only on such
        // screens that also have a navigation bar.
        if (hasNavigationBar && ViewUtils.getDisplayMetrics2(activity).densityDpi / 160.0F == 1.5F) {
            this.speedContainer.setVisibility(View.GONE);
        }

        boolean landscape;
        // A square screen counts as portrait, since only a strictly greater width sets landscape.
        if (ViewUtils.getScreenWidth(activity) > ViewUtils.getScreenHeight(activity)) {
            landscape = true;
        } else {
            landscape = false;
        }

        if (landscape) {
            ViewGroup.MarginLayoutParams coverParams = (ViewGroup.MarginLayoutParams) this.coverImage.getLayoutParams();
            // The top margin is two dimension resources added together minus the screen width in
            // pixels, so it turns negative when the screen is wider than that sum.
            int topMargin = (int) (activity.getResources().getDimension(2131099724) + activity.getResources().getDimension(2131099851) - ViewUtils.getScreenWidth(activity));
            coverParams.topMargin = topMargin;
        }

        if (!ViewUtils.isTablet(activity)) {
            // Side margin for the previous and next buttons. On a 1080 px wide screen where
            // dpToPx(57) is 171, it is (540 - 171) / 2 = 184 px, with integer division.
            int margin = (ViewUtils.getScreenWidth(activity) / 2 - ViewUtils.dpToPx(57.0F, activity)) / 2;
            ((LinearLayout.LayoutParams) this.previousButton.getLayoutParams()).setMargins(0, 0, margin, 0);
            ((LinearLayout.LayoutParams) this.nextButton.getLayoutParams()).setMargins(margin, 0, 0, 0);
            // The bar's width covers both side buttons and their margins plus 24 dp. With a margin
            // of 184 px, 44 dp as 132 px and 24 dp as 72 px, that gives 72 + 368 + 264 = 704 px.
            FrameLayout.LayoutParams barParams = (FrameLayout.LayoutParams) this.bufferBar.getLayoutParams();
            int buttonsWidth = margin * 2 + ViewUtils.dpToPx(44.0F, activity) * 2;
            barParams.width = ViewUtils.dpToPx(24.0F, activity) + buttonsWidth;
        }

        // The speed label is visible only from API 23 up, though it still gets a click listener
        // below.
        if (Build.VERSION.SDK_INT < 23) {
            this.speedLabel.setVisibility(View.GONE);
        }

        // The same BookChangeListener instance is registered for progress here and passed to
        // ProgressSeekListener later.
        BookChangeListener bookChangeListener = new BookChangeListener(this);
        service.addProgressListener(bookChangeListener);
        PlaybackProgressListener progressListener = new PlaybackProgressListener(this);
        service.setPlaybackCallback(progressListener);
        DownloadStateListener downloadStateListener = new DownloadStateListener(this);
        service.setVolumeListener(downloadStateListener);
        service.addPlaybackListener(this);
        // When the service already has a session, the UI replays it. State 3 first zeroes both
        // progress bars and calls onPlaybackStopped, then the service's actual state is applied.
        if (service.isPlaying() || service.isPaused() || service.isLoadingOrIdle()) {
            this.onPlaybackStateChanged(service.getBook(), service.getCurrentFile(), 3, 0);
            this.onPlaybackStateChanged(service.getBook(), service.getCurrentFile(), 0, service.getState());
            // The bottom notification is hidden, and DelayedRefreshTask is posted so it runs on
            // this thread's looper after the constructor returns.
            this.bottomNotification.setVisibility(View.GONE);
            (new Handler()).post(new DelayedRefreshTask(this));
        }

        // While the service is tracking, the getSleepTimeLeft value in Persian digits replaces the
        // loading icon; otherwise the icon shows and the text is hidden.
        if (service.isTracking()) {
            this.statusText.setVisibility(View.VISIBLE);
            this.loadingIcon.clearAnimation();
            this.loadingIcon.setVisibility(View.GONE);
            this.statusText.setText(PersianDigits.toPersian(service.getSleepTimeLeft()));
        } else {
            this.statusText.setVisibility(View.GONE);
            this.loadingIcon.setVisibility(View.VISIBLE);
        }

        // Speed must be read before updateTimeDisplay, which divides by it.
        this.speed = service.getSpeed();
        this.updateTimeDisplay();
        this.progressBar.setOnSeekBarChangeListener(new ProgressSeekListener(this, bookChangeListener));
        this.bufferBar.setOnSeekBarChangeListener(new BufferSeekListener(this));
        this.playPauseButton.setOnClickListener(new PlayPauseClickListener2(this));
        this.previousButton.setOnClickListener(new PreviousClickListener(this));
        this.nextButton.setOnClickListener(new NextClickListener2(this));
        this.speedButton.setOnClickListener(new SpeedClickListener(this, activity));
        this.rewindButton.setOnClickListener(new RewindClickListener(this, activity));
        this.forwardButton.setOnClickListener(new ForwardClickListener(this, activity));
        this.speedLabel.setOnClickListener(new SpeedLabelClickListener(this, activity));
        this.loadingIcon.setOnClickListener(new LoadingClickListener(this, activity));
        // statusText gets its own LoadingClickListener, since it and loadingIcon swap visibility
        // above.
        this.statusText.setOnClickListener(new LoadingClickListener(this, activity));
        this.slidingPanel.addPanelSlideListener(new PanelStateListener(this));
        this.bottomNotification.setListener(new BottomNotificationListener(this));
        // EventBus throws if the same object registers twice, so registration is guarded. The
        // onEvent methods below receive the bus events.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // One FadeTouchListener instance is shared by five views, so it must not keep state for
        // any single view.
        FadeTouchListener fadeTouchListener = new FadeTouchListener();
        this.previousButton.setOnTouchListener(fadeTouchListener);
        this.nextButton.setOnTouchListener(fadeTouchListener);
        this.rewindButton.setOnTouchListener(fadeTouchListener);
        this.forwardButton.setOnTouchListener(fadeTouchListener);
        this.loadingIcon.setOnTouchListener(fadeTouchListener);
    }

    // accessors used by the listener classes
    public static SeekBar getBufferBar(PlayerView view) {
        return view.bufferBar;
    }

    public static void refreshTimeDisplay(PlayerView view) {
        view.updateTimeDisplay();
    }

    /**
     * Returns the stored value so a caller can assign and use it in one expression. The time
     * labels are not refreshed here.
     */
    public static float setSpeed(PlayerView view, float speed) {
        view.speed = speed;
        return speed;
    }

    public boolean isSheetOpen() {
        return this.sheetOpen;
    }

    /**
     * Requires book to be non-null. It looks up the stored BookWrapper by the current id, calls
     * copyFrom on it with the current book, and makes the stored instance the current book. If
     * nothing is stored, the current book is kept.
     */
    public final void reloadBook() {
        BookWrapper stored = BookManager.getInstance(this.activity).getBook(this.book.id);
        if (stored != null) {
            stored.copyFrom(this.book);
            this.book = stored;
        }

    }

    /**
     * Both mode switches give BottomNotification the current playing flag along with the palette
     * change.
     */
    public void enableDarkMode() {
        this.bottomNotification.setDarkMode(this.service.isPlaying());
    }

    public void enableLightMode() {
        this.bottomNotification.setLightMode(this.service.isPlaying());
    }

    /**
     * Sets themeMode to 0 and recolours the background, text and icons. The play or pause icon
     * depends on isPlaying at the moment of the call.
     */
    public final void applyDarkTheme() {
        this.themeMode = 0;
        this.backgroundLayout.setBackgroundColor(ContextCompat.getColor(this.activity, 2131034142));
        // The old drawable's bounds are copied onto the replacement, so the swapped drawable keeps
        // the same drawing area.
        Rect bounds = this.progressBar.getProgressDrawable().getBounds();
        this.progressBar.setProgressDrawable(ContextCompat.getDrawable(this.activity, 2131165435));
        this.progressBar.getProgressDrawable().setBounds(bounds);
        bounds = this.bufferBar.getProgressDrawable().getBounds();
        this.bufferBar.setProgressDrawable(ContextCompat.getDrawable(this.activity, 2131165482));
        this.bufferBar.getProgressDrawable().setBounds(bounds);
        this.titleText.setTextColor(ContextCompat.getColor(this.activity, 2131034410));
        this.authorText.setTextColor(ContextCompat.getColor(this.activity, 2131034413));
        this.currentTimeText.setTextColor(ContextCompat.getColor(this.activity, 2131034413));
        this.totalTimeText.setTextColor(ContextCompat.getColor(this.activity, 2131034413));
        this.speedLabel.setTextColor(ContextCompat.getColor(this.activity, 2131034367));
        this.statusText.setTextColor(ContextCompat.getColor(this.activity, 2131034367));
        this.nextButton.setImageResource(2131165678);
        this.previousButton.setImageResource(2131165680);
        this.repeatButton.setImageResource(2131165714);
        this.shuffleButton.setImageResource(2131165712);
        this.forwardButton.setImageResource(2131165703);
        this.loadingIcon.setImageResource(2131165701);
        this.rewindButton.setImageResource(2131165614);
        if (this.service.isPlaying()) {
            this.playPauseButton.setImageResource(2131165650);
        } else {
            this.playPauseButton.setImageResource(2131165664);
        }

    }

    /**
     * The label shows one decimal unless the speed is exactly 1.0; for example, 1.5 gives 1.5x and
     * 1.0 gives 1x. Formatting uses the default locale.
     */
    @SuppressLint("DefaultLocale") public final void updateTimeDisplay() {
        String speedText;
        if (this.speed != 1.0F) {
            speedText = String.format("%.1fx", this.speed);
        } else {
            speedText = String.format("%.0fx", this.speed);
        }

        this.speedLabel.setText(speedText);
        // Times are divided by speed to show listening time at the current rate; for example,
        // 90000 at 1.5 gives 60000. The position is clamped so it never shows past the total.
        int duration = (int) ((float) this.service.getDuration() / this.speed);
        int position = (int) ((float) this.service.getCurrentPosition() / this.speed);
        if (position > duration) {
            position = duration;
        }

        this.totalTimeText.setText(PersianDigits.toPersian(PersianDigits.formatTime(duration)));
        this.currentTimeText.setText(PersianDigits.toPersian(PersianDigits.formatTime(position)));
        // The seek bars take the unscaled service duration as their max, so their progress stays
        // in the service's position units while the labels are scaled.
        this.progressBar.setMax(this.service.getDuration());
        this.bottomNotification.setSeekBarMax(this.service.getDuration());
    }

    public void stopPlayback() {
        // stopping also removes the notification and releases the player
        this.service.stopAndRelease();
    }

    /**
     * Link and URL-expiry events only hand the event's book to playerPanel, when the id matches
     * and the sheet is open. The current book is not reloaded.
     */
    public void onEvent(AudioBookLinksUpdatedEvent event) {
        if (this.book != null && this.book.id == event.getBook().id && this.isSheetOpen()) {
            this.playerPanel.setBook(event.getBook());
        }

    }

    public void onEvent(AudioBookUrlExpiredEvent event) {
        if (this.book != null && this.book.id == event.getBook().id && this.isSheetOpen()) {
            this.playerPanel.setBook(event.getBook());
        }

    }

    /**
     * Download events reload the current book from storage whenever the id matches, even with the
     * sheet closed, then pass it to playerPanel only if the sheet is open.
     */
    public void onEvent(AudioBookDownloadsStartedEvent event) {
        if (this.book != null && this.book.id == event.getBookId()) {
            this.reloadBook();
            if (this.isSheetOpen()) {
                this.playerPanel.setBook(this.book);
            }
        }

    }

    public void onEvent(AudioFileDownloadStartedEvent event) {
        if (this.book != null && this.book.id == event.getDownloadId()) {
            this.reloadBook();
            if (this.isSheetOpen()) {
                this.playerPanel.setBook(this.book);
            }
        }

    }

    public void onEvent(AudioBookDownloadsPaused event) {
        if (this.book != null && this.book.id == event.getBookId()) {
            this.reloadBook();
            if (this.isSheetOpen()) {
                this.playerPanel.setBook(this.book);
            }
        }

    }

    public void onEvent(AudioBookDownloadsRemoved event) {
        if (this.book != null && this.book.id == event.getBookId()) {
            this.reloadBook();
            if (this.isSheetOpen()) {
                this.playerPanel.setBook(this.book);
            }
        }

    }

    public void onEvent(AudioFileDownloadDeletedEvent event) {
        if (this.book != null && this.book.id == event.getDownloadId()) {
            this.reloadBook();
            if (this.isSheetOpen()) {
                this.playerPanel.setBook(this.book);
            }
        }

    }

    public void onEvent(AudioFileDownloadFinishedEvent event) {
        if (this.book != null && this.book.id == event.getBookId()) {
            this.reloadBook();
            if (this.isSheetOpen()) {
                this.playerPanel.setBook(this.book);
            }
        }

    }

    /**
     * Clears sheetOpen and toggles playerPanel only when the panel exists and is open. Touch is
     * re-enabled in every case, so a second call only re-enables touch.
     */
    public void collapseSheet() {
        if (this.playerPanel != null && this.sheetOpen) {
            this.sheetOpen = false;
            this.playerPanel.toggleCollapse();
        }

        this.slidingPanel.setTouchEnabled(true);
    }

    @Override
    public void onPlaybackStateChanged(BookWrapper book, BookFile file, int extra, int state) {
        this.book = book;
        this.speed = this.service.getSpeed();
        switch (state) {
            // Shows the book with the loading wheel, disables previous and next, and sets ready to
            // false. The palette is chosen by book.isAccessible.
            case 0:
                this.showBook(book, file);
                this.progressWheel.setVisibility(View.VISIBLE);
                this.playPauseButton.setVisibility(View.INVISIBLE);
                this.ready = false;
                this.previousButton.setEnabled(false);
                this.nextButton.setEnabled(false);
                this.bottomNotification.setBookInfo(book, file);
                this.bottomNotification.showProgress();
                if (book.isAccessible(this.activity)) {
                    this.applyDarkTheme();
                    this.loadingPanel.setVisibility(View.GONE);
                    this.optionsButton.setVisibility(View.VISIBLE);
                    this.downloadButton.setVisibility(View.VISIBLE);
                } else {
                    this.themeMode = 1;
                    this.backgroundLayout.setBackgroundColor(ContextCompat.getColor(this.activity, 2131034316));
                    Rect bounds = this.progressBar.getProgressDrawable().getBounds();
                    this.progressBar.setProgressDrawable(ContextCompat.getDrawable(this.activity, 2131165436));
                    this.progressBar.getProgressDrawable().setBounds(bounds);
                    bounds = this.bufferBar.getProgressDrawable().getBounds();
                    this.bufferBar.setProgressDrawable(ContextCompat.getDrawable(this.activity, 2131165483));
                    this.bufferBar.getProgressDrawable().setBounds(bounds);
                    this.titleText.setTextColor(ContextCompat.getColor(this.activity, 2131034407));
                    this.authorText.setTextColor(ContextCompat.getColor(this.activity, 2131034408));
                    this.currentTimeText.setTextColor(ContextCompat.getColor(this.activity, 2131034369));
                    this.totalTimeText.setTextColor(ContextCompat.getColor(this.activity, 2131034369));
                    this.speedLabel.setTextColor(ContextCompat.getColor(this.activity, 2131034368));
                    this.statusText.setTextColor(ContextCompat.getColor(this.activity, 2131034368));
                    this.nextButton.setImageResource(2131165679);
                    this.previousButton.setImageResource(2131165681);
                    this.repeatButton.setImageResource(2131165715);
                    this.shuffleButton.setImageResource(2131165713);
                    this.forwardButton.setImageResource(2131165704);
                    this.loadingIcon.setImageResource(2131165702);
                    this.rewindButton.setImageResource(2131165615);
                    if (this.service.isPlaying()) {
                        this.playPauseButton.setImageResource(2131165651);
                    } else {
                        this.playPauseButton.setImageResource(2131165665);
                    }

                    this.downloadButton.setVisibility(View.GONE);
                    this.optionsButton.setVisibility(View.GONE);
                    this.loadingPanel.setVisibility(View.VISIBLE);
                }

                this.applyDarkTheme();
                this.loadingPanel.setVisibility(View.GONE);
                this.updateTimeDisplay();
                this.progressBar.setProgress(this.service.getCurrentPosition());
                this.bottomNotification.setSeekBarProgress(this.service.getCurrentPosition());
                // resume is requested only while the activity is in the foreground.
                if (!this.activity.isInBackground()) {
                    this.service.resume();
                }
                break;
            // Shows the pause icon in the current palette, hides the wheel and enables the
            // controls.
            case 1:
                if (this.themeMode == 0) {
                    this.playPauseButton.setImageResource(2131165650);
                } else {
                    this.playPauseButton.setImageResource(2131165651);
                }

                this.progressWheel.setVisibility(View.GONE);
                this.playPauseButton.setVisibility(View.VISIBLE);
                this.ready = true;
                this.previousButton.setEnabled(true);
                this.nextButton.setEnabled(true);
                this.bottomNotification.showPauseButton();
                this.updateTimeDisplay();
                break;
            // Shows the play icon and enables the controls, but does not refresh the times.
            case 2:
                if (this.themeMode == 0) {
                    this.playPauseButton.setImageResource(2131165664);
                } else {
                    this.playPauseButton.setImageResource(2131165665);
                }

                this.progressWheel.setVisibility(View.GONE);
                this.playPauseButton.setVisibility(View.VISIBLE);
                this.ready = true;
                this.previousButton.setEnabled(true);
                this.nextButton.setEnabled(true);
                this.bottomNotification.showPlayButton();
                break;
            // Calls onPlaybackStopped and resets both progress bars to 0. The buttons and ready
            // are left untouched.
            case 3:
                this.activity.onPlaybackStopped();
                this.progressBar.setProgress(0);
                this.bottomNotification.setSeekBarProgress(0);
                break;
            // Same icon as state 2, but ready is false and previous and next are disabled.
            case 4:
                if (this.themeMode == 0) {
                    this.playPauseButton.setImageResource(2131165664);
                } else {
                    this.playPauseButton.setImageResource(2131165665);
                }

                this.progressWheel.setVisibility(View.GONE);
                this.playPauseButton.setVisibility(View.VISIBLE);
                this.ready = false;
                this.previousButton.setEnabled(false);
                this.nextButton.setEnabled(false);
                this.bottomNotification.showPlayButton();
                break;
            // Shows the book and the wheel as state 0 does, but keeps the controls enabled and
            // ready true. There is no theme change and no resume.
            case 5:
                this.showBook(book, file);
                this.progressWheel.setVisibility(View.VISIBLE);
                this.playPauseButton.setVisibility(View.INVISIBLE);
                this.ready = true;
                this.previousButton.setEnabled(true);
                this.nextButton.setEnabled(true);
                this.bottomNotification.showProgress();
                this.updateTimeDisplay();
                this.progressBar.setProgress(this.service.getCurrentPosition());
                this.bottomNotification.setSeekBarProgress(this.service.getCurrentPosition());
        }

    }

    /**
     * Fills the volume bar, takes the title from the file rather than the book, hides the author
     * and loads the cover from CoverLoader. The total time is written only when the scaled
     * duration is positive, so 0 leaves the previous text.
     */
    public final void showBook(BookWrapper book, BookFile file) {
        this.bufferBar.setMax(this.service.getMaxVolume());
        this.bufferBar.setProgress(this.service.getVolume());
        this.titleText.setText(file.title);
        this.authorText.setVisibility(View.GONE);
        int duration = (int) ((float) this.service.getDuration() / this.speed);
        if (duration > 0) {
            this.totalTimeText.setText(PersianDigits.toPersian(PersianDigits.formatTime(duration)));
        }

        this.loadCover(CoverLoader.getInstance(this.activity).getCoverUri(book.id, book.coverUri));
    }

    public SlidingUpPanelLayout.PanelState getPanelState() {
        return this.slidingPanel.getPanelState();
    }

    public void setPanelState(SlidingUpPanelLayout.PanelState state) {
        this.slidingPanel.setPanelState(state);
    }

    /**
     * The placeholder background is set first, so a null uri leaves only the placeholder. URIs
     * starting with / or file:/ go through the thumbnail cache as a File; any other URI goes
     * through the picture cache.
     */
    public void loadCover(Uri uri) {
        this.coverImage.setBackgroundDrawable(ContextCompat.getDrawable(this.activity, 2131165789));
        if (uri != null) {
            if (!uri.toString().startsWith("/") && !uri.toString().startsWith("file:/")) {
                ViewUtils.getPictureCache(this.activity).load(uri).into(this.coverImage, null);
            } else {
                ViewUtils.getThumbnailCache(this.activity).load(new File(uri.toString())).into(this.coverImage, null);
            }

            // When the book has no downloaded file and has a non-empty coverUri, the remote cover
            // is also fetched into coverCallback. This reads this.book, so book must already be
            // set.
            if (!this.book.hasDownloadedFile() && !AppUtils.isNullOrEmpty(this.book.coverUri)) {
                this.coverCallback = new CoverTarget(this.book.coverUri);
                ViewUtils.getPictureCache(this.activity).load(this.coverCallback.coverUri).into(this.coverCallback);
            }
        }

    }

    /**
     * Mode 2 gets a top margin computed like the constructor's but with a different second
     * dimension; every other mode resets it to 0. The button margins and bar width are then
     * recomputed, and playerPanel is told the mode.
     */
    public void applyLayoutMode(int mode) {
        ViewGroup.MarginLayoutParams coverParams = (ViewGroup.MarginLayoutParams) this.coverImage.getLayoutParams();
        if (mode == 2) {
            int topMargin = (int) (this.activity.getResources().getDimension(2131099724) + this.activity.getResources().getDimension(2131099947) - ViewUtils.getScreenWidth(this.activity));
            coverParams.topMargin = topMargin;
        } else {
            coverParams.topMargin = 0;
        }

        if (!ViewUtils.isTablet(this.activity)) {
            int margin = (ViewUtils.getScreenWidth(this.activity) / 2 - ViewUtils.dpToPx(57.0F, this.activity)) / 2;
            ((LinearLayout.LayoutParams) this.previousButton.getLayoutParams()).setMargins(0, 0, margin, 0);
            ((LinearLayout.LayoutParams) this.nextButton.getLayoutParams()).setMargins(margin, 0, 0, 0);
            FrameLayout.LayoutParams barParams = (FrameLayout.LayoutParams) this.bufferBar.getLayoutParams();
            int buttonsWidth = ViewUtils.dpToPx(44.0F, this.activity) * 2 + margin * 2;
            barParams.width = ViewUtils.dpToPx(24.0F, this.activity) + buttonsWidth;
        }

        if (this.playerPanel != null) {
            this.playerPanel.onStateChanged(mode);
        }

    }

    /**
     * Only onBitmapLoaded acts, putting the loaded bitmap on coverImage; prepare and failure leave
     * the current image as it is.
     */
    private class CoverTarget implements Target {
        public String coverUri;

        public CoverTarget(String coverUri) {
            this.coverUri = coverUri;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom info) {
            PlayerView.this.coverImage.setImageBitmap(bitmap);
        }

        @Override
        public void onPrepareLoad(Drawable drawable) {
        }

        @Override
        public void onBitmapFailed(Drawable drawable) {
        }
    }
}
