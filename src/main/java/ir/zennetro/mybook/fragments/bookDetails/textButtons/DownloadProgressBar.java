/*
 * A download button that overlays a text label, a horizontal progress bar, a left and a right icon
 * and a progress wheel, and shows a fixed subset of them for each state code it records. complete
 * gives code 0 with only the label, fail gives 1 with only the wheel, hide gives 2 with bar and
 * left icon, and stopAnimation gives 3 with bar and right icon. startAnimation reuses the layout
 * of code 3 but records 5. setProgress always moves to code 2, and the highlighted flag picks the
 * background that complete applies. Subclasses override init, show and complete to swap in their
 * own drawables.
 */
package ir.zennetro.mybook.fragments.bookDetails.textButtons;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.components.LProgressWheel;
import ir.zennetro.presentation.views.TextView;

import android.support.v4.content.ContextCompat;
import unnamed.StatefulProgressView;

/**
 * Base class for all download progress bars .
 */
public class DownloadProgressBar extends StatefulProgressView {

    public TextView text;
    public ProgressBar progressBar;
    public ImageView leftIcon;
    public ImageView rightIcon;

    public LProgressWheel progressWheel;

    public LayoutInflater inflater;

    public Context context;

    /**
     * State code returned by getState; each state method sets it last, after its visibility
     * changes.
     */
    public int state = 0;

    /**
     * Survives complete calls, so the background chosen there follows the last setHighlighted or
     * clearHighlighted.
     */
    public boolean highlighted = false;

    public DownloadProgressBar(Context context) {
        super(context);
        this.context = context;
    }

    public DownloadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public DownloadProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void init(Context context) {

        setGravity(Gravity.CENTER);

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        text = new TextView(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);

        progressWheel = (LProgressWheel) inflater.inflate(R.layout.view_progress_wheel, this, false);

        leftIcon = new ImageView(context);
        rightIcon = new ImageView(context);

        addView(text);
        addView(progressBar);
        addView(leftIcon);
        addView(rightIcon);
        addView(progressWheel);

        // One RelativeLayout params object, matching parent both ways, is shared by the bar and
        // both icons so they fill the same area; the label and wheel keep the params they were
        // added with.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        progressBar.setLayoutParams(lp);
        leftIcon.setLayoutParams(lp);
        rightIcon.setLayoutParams(lp);

        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.action_progress));

        leftIcon.setImageResource(R.drawable.ic_error_solid_red);
        leftIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        rightIcon.setImageResource(R.drawable.ic_help_solid_red);
        rightIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        text.setTextColor(ContextCompat.getColor(context, R.color.blue_day));
        // Setup ends in state 0 with only the label showing.
        complete();
    }

    @Override
    public void reset() {
        // complete sets the label red, so the blue colour is applied after it, and the bar is
        // zeroed so the next download starts empty.
        complete();
        progressBar.setProgress(0);
        text.setTextColor(ContextCompat.getColor(context, R.color.blue_day));
    }

    @Override
    public void show() {
        // complete first picks the background from highlighted, then the selected shape and width
        // replace it; layout params must already exist.
        complete();
        text.setTextColor(ContextCompat.getColor(context, R.color.white));
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.book_details_action_button_selected_shape));
        getLayoutParams().width = (int) getResources().getDimension(R.dimen.audio_order_button_width_selected);

    }

    @Override
    public void hide() {
        text.setVisibility(View.GONE);
        progressWheel.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        leftIcon.setVisibility(View.VISIBLE);

        state = 2;
    }

    @Override
    public void startAnimation() {
        // Shows the same views as stopAnimation, then overwrites its code 3 with 5, so getState is
        // the only way to tell the two apart.
        stopAnimation();
        state = 5;
    }

    @Override
    public void stopAnimation() {
        progressWheel.setVisibility(View.GONE);
        leftIcon.setVisibility(View.GONE);
        text.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        rightIcon.setVisibility(View.VISIBLE);
        state = 3;
    }

    @Override
    public void complete() {
        progressBar.setVisibility(View.GONE);
        progressWheel.setVisibility(View.GONE);
        leftIcon.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);
        text.setVisibility(View.VISIBLE);
        // This red is later replaced by reset, which sets blue, and by show, which sets white.
        text.setTextColor(ContextCompat.getColor(getContext(), R.color.red_day));

        if (highlighted)
            setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.audio_order_button_selected_background));
        else
            setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.audio_order_button_background));

        state = 0;
    }

    @Override
    public void fail() {
        progressBar.setVisibility(View.GONE);
        leftIcon.setVisibility(View.GONE);
        text.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);
        progressWheel.setVisibility(View.VISIBLE);

        state = 1;
    }

    @Override
    public int getState() {
        return state;
    }

    /**
     * Changes background and width together and sets the flag that complete reads; like show, it
     * needs layout params.
     */
    public void setHighlighted() {
        highlighted = true;
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.audio_order_button_selected_background));
        getLayoutParams().width = (int) getResources().getDimension(R.dimen.audio_order_button_width_selected);
    }

    public void clearHighlighted() {
        highlighted = false;
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.audio_order_button_background));
        getLayoutParams().width = (int) getResources().getDimension(R.dimen.audio_order_button_width);
    }

    @Override
    public void setProgress(int progressNum) {
        // Every progress value also calls hide, so an update forces state 2 with the bar and left
        // icon; for example setProgress(40) fills the bar to 40 of its max, and getState then
        // returns 2.
        progressBar.setProgress(progressNum);
        hide();
    }

    @Override
    public void setText(SpannableStringBuilder text) {
        this.text.setSpannableStringBuilder(text);
    }

    @Override
    public void setTextColor(int textColor) {
        this.text.setTextColor(textColor);
    }

    @Override
    public void setTextSize(int textSize) {
        // Size is taken in pixels, unlike the 14 sp set in init; for example 28 on a screen with
        // density 2 and font scale 1 matches that 14 sp.
        this.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }
}
