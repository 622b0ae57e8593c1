/*
 * A bottom player bar that inflates its own layout and shows a cover image, book and file titles,
 * a play/pause button or a progress wheel, and a seek bar. Callers push state into it: setBookInfo
 * stores the current BookFile, and setLightMode or setDarkMode recolour every part and record the
 * mode. The show methods then pick the play or pause icon that matches that mode. Touch and click
 * handlers built in initViews receive this view and read the listener and book file back through
 * the static accessors.
 */
package ir.zennetro.mybook.audioBook;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.taghchecore.data.BookFile;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;
import ir.zennetro.presentation.components.LProgressWheel;

import unnamed.BottomNotificationClickListener;
import unnamed.BottomPlayPauseClickListener;
import android.support.v4.content.ContextCompat;
import unnamed.BottomSeekBarTouchListener;
import unnamed.ViewUtils;

public class BottomNotification extends RelativeLayout {
    public interface Listener {

    }

    /**
     * Null until setListener is called; the click and touch handlers reach it through getListener.
     */
    public Listener listener;

    public static final int MODE_LIGHT = 0;
    public static final int MODE_DARK = 1;

    /**
     * Read by showPlayButton and showPauseButton to choose the light or dark icon; only
     * setLightMode and setDarkMode change it.
     */
    public int mode = MODE_LIGHT;
    public ImageView imageView;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView playPauseButton;
    public LProgressWheel progressWheel;
    public SeekBar seekBar;
    public RelativeLayout container;

    public BookFile bookFile;

    public BottomNotification(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BottomNotification(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public final void initViews(Context context) {
        LayoutInflater li = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated children are added to this view and the returned
        // view is this layout itself.
        View v = li.inflate(R.layout.bottom_notification_layout, this, true);
        container = (RelativeLayout) v.findViewById(R.id.relativeLayout_container);
        imageView = (ImageView) v.findViewById(R.id.imageView);
        subtitleView = (TextView) v.findViewById(R.id.textViewSubtitle);
        titleView = (TextView) v.findViewById(R.id.textViewTitle);
        playPauseButton = (ImageView) v.findViewById(R.id.imageButtonPlayPause);
        progressWheel = (LProgressWheel) v.findViewById(R.id.progressWheel);
        seekBar = (SeekBar) v.findViewById(R.id.seekBar);
        seekBar.setOnTouchListener(new BottomSeekBarTouchListener(this));
        imageView.setOnClickListener(new BottomNotificationClickListener(this));
        // Each handler is given this view rather than a listener, so it sees whatever listener and
        // book file are set at the moment the event fires.
        playPauseButton.setOnClickListener(new BottomPlayPauseClickListener(this));
    }

    public void setBookInfo(BookWrapper book, BookFile bookFile) {
        this.bookFile = bookFile;

        subtitleView.setText(bookFile.title);
        titleView.setText(book.title);
    }

    public void showPlayButton() {
        // The wheel is hidden before the button is shown, so the two never appear together.
        progressWheel.setVisibility(GONE);
        playPauseButton.setVisibility(VISIBLE);
        if (mode == MODE_LIGHT)
            ViewUtils.getThumbnailCache(getContext()).load(R.drawable.vector_play_light)
                    .into(playPauseButton, null);
        else
            ViewUtils.getThumbnailCache(getContext()).load(R.drawable.vector_play_dark)
                    .into(playPauseButton, null);
    }

    public void showPauseButton() {
        progressWheel.setVisibility(GONE);
        playPauseButton.setVisibility(VISIBLE);
        if (mode == MODE_LIGHT)
            ViewUtils.getThumbnailCache(getContext()).load(R.drawable.vector_pause_light)
                    .into(playPauseButton, null);
        else
            ViewUtils.getThumbnailCache(getContext()).load(R.drawable.vector_pause_dark)
                    .into(playPauseButton, null);
    }

    /**
     * The play/pause button is only hidden here; showPlayButton or showPauseButton brings it back
     * with a freshly loaded icon.
     */
    public void showProgress() {
        progressWheel.setVisibility(VISIBLE);
        playPauseButton.setVisibility(GONE);
    }

    /**
     * The flag decides the icon: true loads the pause icon and false the play icon, the same rule
     * setLightMode follows with its own flag.
     */
    public void setDarkMode(boolean play) {
        mode = MODE_DARK;

        imageView.setImageResource(R.drawable.no_cover_small_2);
        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.white1));
        subtitleView.setTextColor(ContextCompat.getColor(getContext(), R.color.grey4));
        progressWheel.setBarColor(ContextCompat.getColor(getContext(), R.color.green2));
        container.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.dark_mode_background2));
        // The old progress drawable's bounds are copied onto the new one, since a drawable fresh
        // from resources carries no bounds until the seek bar lays it out again.
        Rect bounds = seekBar.getProgressDrawable().getBounds();
        seekBar.setProgressDrawable(ContextCompat.getDrawable(getContext(),
                R.drawable.seekbar_custom));
        seekBar.getProgressDrawable().setBounds(bounds);

        if (play)
            ViewUtils.getThumbnailCache(getContext()).load(R.drawable.vector_pause_dark)
                    .into(playPauseButton, null);
        else
            ViewUtils.getThumbnailCache(getContext()).load(R.drawable.vector_play_dark)
                    .into(playPauseButton, null);
    }

    public void setLightMode(boolean pause) {
        mode = MODE_LIGHT;

        imageView.setImageResource(R.drawable.no_cover_small);
        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray1));
        subtitleView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color2));
        progressWheel.setBarColor(ContextCompat.getColor(getContext(), R.color.green1));
        container.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray11));
        Rect bounds = seekBar.getProgressDrawable().getBounds();
        seekBar.setProgressDrawable(ContextCompat.getDrawable(getContext(),
                R.drawable.seekbar));
        seekBar.getProgressDrawable().setBounds(bounds);

        if (pause)
            ViewUtils.getThumbnailCache(getContext()).load(R.drawable.vector_pause_light)
                    .into(playPauseButton, null);
        else
            ViewUtils.getThumbnailCache(getContext()).load(R.drawable.vector_play_light)
                    .into(playPauseButton, null);
    }

    // accessors used by the click listeners
    public static Listener getListener(BottomNotification view) {
        return view.listener;
    }

    /**
     * Returns null until setBookInfo has been called.
     */
    public static BookFile getBookFile(BottomNotification view) {
        return view.bookFile;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Max and progress share the caller's unit; SeekBar clamps progress into 0..max, so setting
     * max first keeps a later progress value from being cut short.
     */
    public void setSeekBarMax(int duration) {
        seekBar.setMax(duration);
    }

    public void setSeekBarProgress(int progress) {
        seekBar.setProgress(progress);
    }
}
