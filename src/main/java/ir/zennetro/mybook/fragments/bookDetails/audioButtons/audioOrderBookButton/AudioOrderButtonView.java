/*
 * A FrameLayout order button that stacks an icon, a text label and a progress wheel in one cell
 * and shows one of them per state. The selected flag decides between the stop icon and the label.
 * setSelectedState and resetState also swap the button's width and background between the selected
 * and normal resources, while showProgress swaps in the wheel. initViews builds all three children
 * once and ends in updateState, so a new button shows the label.
 */
package ir.zennetro.mybook.fragments.bookDetails.audioButtons.audioOrderBookButton;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.components.LProgressWheel;
import ir.zennetro.presentation.views.TextView;

import unnamed.AudioOrderView;
import android.support.v4.content.ContextCompat;
import unnamed.ViewUtils;

public class AudioOrderButtonView extends FrameLayout implements AudioOrderView {
    public LayoutInflater inflater;
    public TextView text;
    public ImageView icon;
    public LProgressWheel progressWheel;
    /**
     * Read by updateState; only setSelectedState and resetState change it, so showProgress leaves
     * it as it was and a later updateState brings back the icon or label it picks.
     */
    public boolean selected = false;

    public AudioOrderButtonView(Context context) {
        super(context);
        initViews(context);
    }

    public AudioOrderButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AudioOrderButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    public final void initViews(Context context) {

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        text = new TextView(context);
        // Inflating against this view without attaching gives the wheel FrameLayout params
        // generated by this parent, which is what lets the later cast to LayoutParams set its
        // gravity.
        progressWheel = (LProgressWheel) inflater.inflate(R.layout.view_progress_wheel, this, false);
        icon = new ImageView(context);

        text.setText(getResources().getString(R.string.order_audio_book));


        // Later children draw over earlier ones in a FrameLayout, but the visibility toggles in
        // the state methods, not this order, decide which child is seen.
        addView(icon);
        addView(text);
        addView(progressWheel);

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        text.setLayoutParams(lp);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        text.setTextColor(ContextCompat.getColor(context, R.color.blue_day));

        ((LayoutParams) progressWheel.getLayoutParams()).gravity = Gravity.CENTER;

        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).gravity = Gravity.CENTER;
        // the icon shares the text's layout params
        icon.setLayoutParams(lp);
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // selected is still false here, so this hides the wheel and icon and leaves the label
        // showing.
        updateState();
    }


    @Override
    public void setSelectedState(boolean selected) {

        // Runs whatever the flag is: both true and false switch to the selected width and
        // background, and only resetState returns to the normal ones. getLayoutParams() must
        // already be set, as it is once the view sits in a parent.
        getLayoutParams().width = (int) getResources().getDimension(R.dimen.audio_order_button_width_selected);
        setBackgroundDrawable(getResources().getDrawable(R.drawable.audio_order_button_selected_background));

        this.selected = selected;

        if (selected) {
            ViewUtils.getThumbnailCache(getContext()).load(R.drawable.ic_stop_red).into(icon, null);
            icon.setColorFilter(R.color.icon_tint);
            icon.setVisibility(VISIBLE);
            text.setVisibility(GONE);
            progressWheel.setVisibility(GONE);
        } else {
            text.setVisibility(VISIBLE);
            icon.setVisibility(GONE);
            progressWheel.setVisibility(GONE);
        }
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * Hides label and icon but keeps the selected flag, so updateState or resetState can restore
     * the matching icon or label afterwards.
     */
    @Override
    public void showProgress() {
        progressWheel.setVisibility(VISIBLE);
        text.setVisibility(GONE);
        icon.setVisibility(GONE);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void resetState() {
        getLayoutParams().width = (int) getResources().getDimension(R.dimen.audio_order_button_width);
        setBackgroundDrawable(getResources().getDrawable(R.drawable.audio_order_button_background));

        selected = false;

        text.setVisibility(VISIBLE);
        icon.setVisibility(GONE);
        progressWheel.setVisibility(GONE);
    }

    @Override
    public void updateState() {

        // The wheel is always hidden first, so calling this after showProgress ends the progress
        // display.
        progressWheel.setVisibility(GONE);
        if (selected) {
            ViewUtils.getThumbnailCache(getContext()).load(R.drawable.ic_stop_red).into(icon, null);
            icon.setColorFilter(R.color.icon_tint);
            icon.setVisibility(VISIBLE);
            text.setVisibility(GONE);
        } else {
            text.setVisibility(VISIBLE);
            icon.setVisibility(GONE);
        }
    }
}
