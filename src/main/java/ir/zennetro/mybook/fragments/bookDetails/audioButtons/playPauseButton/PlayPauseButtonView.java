/*
 * An icon button for play and pause that overlays an image and a progress wheel in a FrameLayout
 * and shows one of them at a time. The selected flag is set by setSelected and cleared by
 * resetState. It picks white drawables and a white wheel when set, and red ones otherwise. Clicks
 * go to a PlayPauseClickListener built on this view. attachPresenter creates the OrderBookRequest2
 * that getPresenter and presenterOf hand out; until it is called both return null.
 */
package ir.zennetro.mybook.fragments.bookDetails.audioButtons.playPauseButton;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.presentation.components.LProgressWheel;

import unnamed.OrderBookRequest2;
import unnamed.PlayPauseClickListener;
import unnamed.PlayPauseView;
import android.support.v4.content.ContextCompat;
import unnamed.ViewUtils;

public class PlayPauseButtonView extends FrameLayout implements PlayPauseView {
    public ImageView icon;
    public LProgressWheel progressWheel;
    public LayoutInflater inflater;
    public boolean selected = false;
    public OrderBookRequest2 presenter;
    public Context context;

    public PlayPauseButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PlayPauseButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        this.context = context;

        progressWheel = (LProgressWheel) inflater.inflate(R.layout.view_progress_wheel, this, false);
        icon = new ImageView(context);


        addView(icon);
        addView(progressWheel);

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        icon.setLayoutParams(lp);
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // The wheel was inflated with this view as root, so its params are already FrameLayout
        // ones and are changed in place rather than replaced.
        lp = (LayoutParams) progressWheel.getLayoutParams();
        lp.gravity = Gravity.CENTER;

        // Draws the red stop icon, since selected is still false at this point.
        showDefaultState();


        setOnClickListener(new PlayPauseClickListener(this));
    }

    public void attachPresenter(MainActivity activity) {
        presenter = new OrderBookRequest2(activity, this);
    }

    public static OrderBookRequest2 presenterOf(PlayPauseButtonView view) {
        return view.presenter;
    }

    public void hideIcon() {
        icon.setVisibility(GONE);
    }

    public void clearIcon() {
        icon.setVisibility(GONE);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void showProgress() {
        clearIcon();
        hideIcon();


        progressWheel.setVisibility(VISIBLE);

        // The bar colour follows the same selected rule as the icons: white when selected, the red
        // colour resource otherwise.
        if (selected) {
            progressWheel.setBarColor(Color.WHITE);
        } else {
            progressWheel.setBarColor(ContextCompat.getColor(context, R.color.red_day));
        }
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Only width, background and flag change; the icon keeps its current drawable until
     * showPlayState or showPauseState reloads it under the new flag. Layout params must already
     * exist.
     */
    @Override
    public void resetState() {
        getLayoutParams().width = (int) getResources().getDimension(R.dimen.audio_order_button_width);
        setBackgroundDrawable(getResources().getDrawable(R.drawable.sample_download_progress_bar_background));

        selected = false;
    }

    @Override
    public void showDefaultState() {
        showPauseState();
    }

    @Override
    public OrderBookRequest2 getPresenter() {
        return presenter;
    }

    @Override
    public void showPlayState() {
        hideIcon();
        showPlayIcon();
        progressWheel.setVisibility(GONE);
    }

    @Override
    public void showPauseState() {
        clearIcon();
        showPauseIcon();
        progressWheel.setVisibility(GONE);
    }

    /**
     * Like resetState, this needs layout params and does not redraw the icon; call showPlayState
     * or showPauseState afterwards to get the white drawables.
     */
    @Override
    public void setSelected() {
        getLayoutParams().width = (int) getResources().getDimension(R.dimen.audio_order_button_width_selected);
        setBackgroundDrawable(getResources().getDrawable(R.drawable.book_details_action_button_selected_shape));

        selected = true;
    }

    /**
     * Loads the pause drawable through the ViewUtils thumbnail cache, white when selected, or red
     * with a colour filter otherwise.
     */
    public void showPlayIcon() {
        if (selected) {
            ViewUtils.getThumbnailCache(context).load(R.drawable.ic_pause_white).into(icon, null);
        } else {
            ViewUtils.getThumbnailCache(context).load(R.drawable.ic_pause_red).into(icon, null);
            icon.setColorFilter(R.color.icon_tint);
        }
        icon.setVisibility(VISIBLE);
    }

    /**
     * Loads the stop drawable, white when selected or red otherwise, and makes the icon visible.
     */
    public void showPauseIcon() {
        if (selected) {
            ViewUtils.getThumbnailCache(context).load(R.drawable.ic_stop_white).into(icon, null);
        } else {
            ViewUtils.getThumbnailCache(context).load(R.drawable.ic_stop_red).into(icon, null);
        }
        icon.setVisibility(VISIBLE);
    }
}
