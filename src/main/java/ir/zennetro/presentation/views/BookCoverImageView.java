/*
 * Cover source, label flags and spinner state live in fields; setters store them and trigger
 * refresh, invalidate or requestLayout, and onDraw paints the labels and arc over the image on
 * each frame. The pulse is a lazily created ValueAnimator that writes the view's alpha, which the
 * download state and clearCoverAnimation also set, so the most recent writer decides the alpha.
 */
package ir.zennetro.presentation.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import unnamed.FontLoader;

/**
 * A book cover. Audiobook covers are square, other covers keep the size the layout gives them. On
 * top of the image it can draw a discount label (top corner), a subscription mark (bottom band)
 * and a turning progress arc; the whole cover can pulse while something runs for the book.
 */
public class BookCoverImageView extends ImageView {

    public static final int FRAME_BOOK = 0;
    public static final int FRAME_AUDIO = 1;

    /**
     * coverUri and request are mutually exclusive: each setter stores one and clears the other, so
     * refresh always has at most one source.
     */
    public Uri coverUri;
    public RequestCreator request;
    public boolean audioBookCover;
    public int frame = FRAME_BOOK;
    public String offLabel;
    public boolean subscriptionLabel;

    public boolean spinning;
    /**
     * Start angle of the progress arc in degrees; onDraw advances it 6 per frame and keeps it
     * within 0 to 359.
     */
    public float spinnerAngle;
    public ValueAnimator pulseAnimator;

    public Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint labelTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint spinnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF rect = new RectF();

    public BookCoverImageView(Context context) {
        super(context);
        init(context);
    }

    public BookCoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BookCoverImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public final void init(Context context) {
        labelPaint.setColor(Color.rgb(0xE5, 0x39, 0x35));
        labelTextPaint.setColor(Color.WHITE);
        labelTextPaint.setTextAlign(Paint.Align.CENTER);
        labelTextPaint.setTextSize(dp(11));
        // In the layout editor the app font is not loaded, so the preview keeps the default
        // typeface.
        if (!isInEditMode())
            labelTextPaint.setTypeface(FontLoader.getTypeface(context, "Nazanintar"));
        spinnerPaint.setColor(Color.WHITE);
        spinnerPaint.setStyle(Paint.Style.STROKE);
        spinnerPaint.setStrokeWidth(dp(3));
        spinnerPaint.setStrokeCap(Paint.Cap.ROUND);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public final float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Covers fill their bounds and show a light grey ground until the image arrives.
     */
    public void applyDefaultStyle() {
        // Replaces the CENTER_CROP set in init, so the image is stretched to the bounds instead of
        // cropped.
        setScaleType(ScaleType.FIT_XY);
        setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
    }

    // ---- image ----

    public void setCoverUri(Uri coverUri) {
        this.coverUri = coverUri;
        this.request = null;
    }

    public void setCover(Uri coverUri) {
        setCoverUri(coverUri);
    }

    public void setRequest(RequestCreator request) {
        this.request = request;
        this.coverUri = null;
    }

    /**
     * Loads the cover set last through setCoverUri, setCover or setRequest.
     */
    public void refresh() {
        // A RequestCreator takes precedence; a null or empty uri clears the image instead of
        // loading.
        if (request != null)
            request.into(this);
        else if (coverUri != null && coverUri.toString().length() > 0)
            Picasso.with(getContext()).load(coverUri).into(this);
        else
            setImageDrawable(null);
    }

    public void refreshCover() {
        refresh();
    }

    public void loadCover(Uri uri) {
        setCoverUri(uri);
        refresh();
    }

    public void loadCover(String url) {
        // A null or empty url becomes a null uri, so refresh clears the image.
        setCoverUri(url == null || url.length() == 0 ? null : Uri.parse(url));
        refresh();
    }

    /**
     * Back to a blank cover with no labels, no progress and no animation.
     */
    public void reset() {
        // Cancels a pending load first so a late result cannot fill the cover after it has been
        // reset.
        Picasso.with(getContext()).cancelRequest(this);
        setImageDrawable(null);
        coverUri = null;
        request = null;
        offLabel = null;
        subscriptionLabel = false;
        stopSpinner();
        clearCoverAnimation();
        invalidate();
    }

    // ---- shape ----

    public void setAudioBookCover(boolean audioBookCover) {
        // Relayout is requested only on a change, because onMeasure reads this flag to decide
        // whether to square the view.
        if (this.audioBookCover != audioBookCover) {
            this.audioBookCover = audioBookCover;
            requestLayout();
        }
    }

    public void showBookFrame() {
        frame = FRAME_BOOK;
        setAudioBookCover(false);
        refresh();
    }

    public void showAudioFrame() {
        frame = FRAME_AUDIO;
        setAudioBookCover(true);
        refresh();
    }

    /**
     * Loading page of a reader: the cover as it is.
     */
    public void showStatic() {
        clearCoverAnimation();
        showBookFrame();
    }

    /**
     * Loading page of a reader: the cover pulses until the page is gone.
     */
    public void showAnimated() {
        // Switches to the square audio frame before pulsing.
        showAudioFrame();
        startAnimation2();
    }

    /**
     * A download is running for the book: dimmed cover with the progress arc.
     */
    public void showDownloadState() {
        // The 0.6 dim stays until something else sets the alpha, such as the pulse,
        // clearCoverAnimation or finishAnimation; stopSpinner leaves it unchanged.
        setAlpha(0.6f);
        startSpinner();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (audioBookCover) {
            // The height is forced to the measured width, e.g. a width of 120 px gives a 120 by
            // 120 cover.
            int size = getMeasuredWidth();
            setMeasuredDimension(size, size);
        }
    }

    // ---- labels ----

    public void setOffLabel(String label) {
        offLabel = label;
        invalidate();
    }

    public void hideOffLabel() {
        offLabel = null;
        invalidate();
    }

    public void setSubscriptionLabel(boolean subscriptionLabel) {
        this.subscriptionLabel = subscriptionLabel;
        invalidate();
    }

    // ---- pulse animation ----

    public void startAnimation2() {
        // Built once and reused, so repeated calls neither add listeners nor create new animators.
        if (pulseAnimator == null) {
            // The alpha goes from 1 to 0.5 in 700 ms and back again with no end, one full pulse
            // every 1.4 s.
            pulseAnimator = ValueAnimator.ofFloat(1f, 0.5f);
            pulseAnimator.setDuration(700);
            pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
            pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
            pulseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setAlpha((Float) animation.getAnimatedValue());
                }
            });
        }
        // The started check keeps a running pulse from jumping back to the start.
        if (!pulseAnimator.isStarted())
            pulseAnimator.start();
    }

    /**
     * Stops the pulse where it is.
     */
    public void stopAnimation2() {
        // cancel leaves the alpha at whatever value the animator last wrote.
        if (pulseAnimator != null)
            pulseAnimator.cancel();
    }

    public void pauseAnimation() {
        // Pausing needs API 19; below that the pulse is cancelled, and resumeAnimation then starts
        // it again from the beginning.
        if (pulseAnimator != null && Build.VERSION.SDK_INT >= 19)
            pulseAnimator.pause();
        else
            stopAnimation2();
    }

    public void resumeAnimation() {
        // When the animator is not paused, or on older APIs, startAnimation2 starts it, or does
        // nothing if it is already running.
        if (pulseAnimator != null && Build.VERSION.SDK_INT >= 19 && pulseAnimator.isPaused())
            pulseAnimator.resume();
        else
            startAnimation2();
    }

    /**
     * Stops the pulse and shows the cover fully opaque.
     */
    public void clearCoverAnimation() {
        stopAnimation2();
        setAlpha(1f);
    }

    /**
     * Ends the pulse on a fully shown cover.
     */
    public void finishAnimation() {
        if (pulseAnimator != null)
            pulseAnimator.end();
        // Setting alpha 1 explicitly makes the result independent of the value end() leaves
        // behind.
        setAlpha(1f);
    }

    // ---- progress arc ----

    public void startSpinner() {
        spinning = true;
        invalidate();
    }

    public void stopSpinner() {
        spinning = false;
        invalidate();
    }

    public void resetSpinner() {
        spinnerAngle = 0;
        invalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the pulse so the animator no longer writes the alpha of a view that has left the
        // window.
        stopAnimation2();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        if (subscriptionLabel) {
            // labelPaint is shared with the discount label, so its alpha is restored to 255 after
            // drawing the 6 dp band.
            labelPaint.setAlpha(200);
            canvas.drawRect(0, h - dp(6), w, h, labelPaint);
            labelPaint.setAlpha(255);
        }
        if (offLabel != null && offLabel.length() > 0) {
            float textWidth = labelTextPaint.measureText(offLabel);
            float padding = dp(4);
            // With 40 px of text, 4 dp padding and density 2 (8 px), the box is 56 px wide; an 11
            // dp (22 px) text size makes it 38 px high.
            rect.set(0, 0, textWidth + padding * 2, labelTextPaint.getTextSize() + padding * 2);
            canvas.drawRect(rect, labelPaint);
            // The baseline sits above the bottom padding, raised by half the font descent.
            canvas.drawText(offLabel, rect.centerX(), rect.bottom - padding - labelTextPaint.descent() / 2, labelTextPaint);
        }
        if (spinning) {
            // The radius is one sixth of the shorter side, e.g. 120 by 180 px gives a 20 px
            // radius, centred on the view.
            float radius = Math.min(w, h) / 6f;
            rect.set(w / 2f - radius, h / 2f - radius, w / 2f + radius, h / 2f + radius);
            canvas.drawArc(rect, spinnerAngle, 270, false, spinnerPaint);
            spinnerAngle = (spinnerAngle + 6) % 360;
            // Each draw schedules the next frame, so the arc keeps turning while spinning is true;
            // after stopSpinner the loop ends on the next draw.
            postInvalidateOnAnimation();
        }
    }
}
