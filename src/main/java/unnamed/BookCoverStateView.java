/*
 * Draws a book cover with overlay layers for download progress, pause, play and failure, plus
 * optional badges for library lists. init builds the cover and every overlay view once, all
 * hidden; each state method (hide, stopAnimation, startAnimation, fail, complete) then switches
 * which overlays are visible and records a numeric code in state, which getState reports. Badge
 * views are created on first show and afterwards only hidden, so a recycled cell is cleared
 * through resetBadges. Animation, spinner and subscription calls pass straight to the
 * BookCoverImageView, and window attach and detach are forwarded to the abstract onAttach and
 * onDetach hooks.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import ir.zennetro.mybook.R;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.zennetro.presentation.views.BookCoverImageView;

public abstract class BookCoverStateView extends StatefulProgressView {
    public BookCoverImageView cover;
    public ImageView coverOverlay;
    public ProgressBar wheelProgress;
    public ProgressBar smallProgress;
    public ImageView pauseIcon, playIcon, errorIcon;

    /**
     * Last visual state: 0 after complete, 1 after fail, 2 progress with pause icon, 3 play icon,
     * 5 after startAnimation; it starts at 0 to match the all-hidden overlays that init leaves.
     */
    public int state = 0;

    public BookCoverStateView(Context context) {
        super(context);
    }

    public BookCoverStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BookCoverStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        cover = new BookCoverImageView(context);
        coverOverlay = new ImageView(context);
        wheelProgress = (ProgressBar) LayoutInflater.from(context).inflate(R.layout.wheel_progress, null);
        smallProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        pauseIcon = new ImageView(context);
        playIcon = new ImageView(context);
        errorIcon = new ImageView(context);

        // Children are added in drawing order, so the overlay sits above the cover and the
        // progress bars and icons above the overlay.
        addView(cover);
        addView(coverOverlay);
        addView(wheelProgress);
        addView(smallProgress);
        addView(pauseIcon);
        addView(playIcon);
        addView(errorIcon);

        // Cover and overlay share one match-parent params object, so the dimming overlay spans
        // exactly the same area as the cover.
        RelativeLayout.LayoutParams fullParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        cover.setLayoutParams(fullParams);
        coverOverlay.setLayoutParams(fullParams);

        // Pause, play and error icons share one centred 50dp square, so they overlap at the same
        // spot; the state methods show at most one of them at a time.
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(ViewUtils.dpToPx(50, context), ViewUtils.dpToPx(50, context));
        iconParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        pauseIcon.setLayoutParams(iconParams);
        playIcon.setLayoutParams(iconParams);

        errorIcon.setLayoutParams(iconParams);

        // The 48dp wheel is centred at the same spot as the icons and, being added earlier, is
        // drawn beneath them.
        RelativeLayout.LayoutParams wheelParams = new RelativeLayout.LayoutParams(ViewUtils.dpToPx(48, context), ViewUtils.dpToPx(48, context));
        wheelParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        wheelProgress.setLayoutParams(wheelParams);

        cover.applyDefaultStyle();
        coverOverlay.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.temp_cover_dark_forground));
        pauseIcon.setImageResource(R.drawable.ic_library_puse);
        pauseIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        playIcon.setImageResource(R.drawable.ic_library_play);
        playIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        errorIcon.setImageResource(R.drawable.profile_error_cover);
        errorIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // Every overlay starts hidden so a fresh view shows only the cover, which matches the
        // initial state 0.
        coverOverlay.setVisibility(GONE);
        smallProgress.setVisibility(GONE);
        wheelProgress.setVisibility(GONE);
        pauseIcon.setVisibility(GONE);
        playIcon.setVisibility(GONE);
        errorIcon.setVisibility(GONE);
    }

    /**
     * This view has no text of its own; the three text setters ignore their arguments.
     */
    @Override
    public void setText(SpannableStringBuilder string) {

    }

    @Override
    public void setTextSize(int size) {

    }

    @Override
    public void setTextColor(int color) {

    }

    /**
     * show and reset both fall through to complete, which clears every overlay.
     */
    @Override
    public void show() {
        complete();
    }

    /**
     * Layout for a download in progress: dimmed cover, wheel and pause icon. setProgress ends here
     * after updating the wheel.
     */
    @Override
    public void hide() {
        coverOverlay.setVisibility(VISIBLE);
        smallProgress.setVisibility(GONE);
        playIcon.setVisibility(GONE);
        errorIcon.setVisibility(GONE);
        wheelProgress.setVisibility(VISIBLE);
        pauseIcon.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        state = 2;
    }

    /**
     * Reuses the layout of stopAnimation (overlay, wheel, play icon) and only then replaces its
     * state code 3 with 5, so these two lines must stay in this order.
     */
    @Override
    public void startAnimation() {
        stopAnimation();
        state = 5;
    }

    @Override
    public void stopAnimation() {
        coverOverlay.setVisibility(VISIBLE);
        wheelProgress.setVisibility(VISIBLE);
        smallProgress.setVisibility(GONE);
        pauseIcon.setVisibility(GONE);
        errorIcon.setVisibility(GONE);
        playIcon.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        state = 3;
    }

    /**
     * Shows the bare cover and keeps the view itself visible; state returns to 0.
     */
    @Override
    public void complete() {
        coverOverlay.setVisibility(GONE);
        wheelProgress.setVisibility(GONE);
        smallProgress.setVisibility(GONE);
        pauseIcon.setVisibility(GONE);
        playIcon.setVisibility(GONE);
        errorIcon.setVisibility(GONE);
        setVisibility(VISIBLE);
        state = 0;
    }

    /**
     * A failure shows the overlay with only the small spinner; errorIcon stays hidden here as in
     * every other state method.
     */
    @Override
    public void fail() {
        coverOverlay.setVisibility(VISIBLE);
        wheelProgress.setVisibility(GONE);
        pauseIcon.setVisibility(GONE);
        playIcon.setVisibility(GONE);
        errorIcon.setVisibility(GONE);
        smallProgress.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        state = 1;
    }

    @Override
    public void reset() {
        complete();
    }

    @Override
    public int getState() {
        return state;
    }

    /**
     * This and the following cover methods only forward to the cover image view and keep no state
     * in this class.
     */
    public void setCoverUri(Uri coverUri) {
        cover.setCoverUri(coverUri);
    }

    public void startAnimation2() {
        cover.startAnimation2();
    }

    public void stopAnimation2() {
        cover.stopAnimation2();
    }

    public void pauseAnimation() {
        cover.pauseAnimation();
    }

    public void resumeAnimation() {
        cover.resumeAnimation();
    }

    public void clearCoverAnimation() {
        cover.clearCoverAnimation();
    }

    public void finishAnimation() {
        cover.finishAnimation();
    }

    /**
     * super runs first so the framework attach work is done before the subclass hook;
     * onDetachedFromWindow follows the same order.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        onAttach();
    }

    public abstract void onAttach();

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onDetach();
    }

    public void startSpinner() {
        cover.startSpinner();
    }

    public abstract void onDetach();

    public void stopSpinner() {
        cover.stopSpinner();
    }

    public void resetSpinner() {
        cover.resetSpinner();
    }

    public void setAudioBookCover(boolean audioBookCover) {
        cover.setAudioBookCover(audioBookCover);
    }

    @Override
    public void setProgress(int percentage) {
        // The percentage is multiplied by 3.6 and truncated, e.g. 25 becomes 90 and 100 becomes
        // 360, and hide then switches to the progress layout with state 2.
        wheelProgress.setProgress((int) (percentage * 3.6));
        hide();
    }

    public void setSubscriptionLabel(boolean subscriptionLabel) {
        cover.setSubscriptionLabel(subscriptionLabel);
    }

    // ---- badges of the library lists, laid over the cover ----
    public ImageView archivedLabel, downloadedBadge;
    public TextView formatBadge;

    /**
     * Unlike setCoverUri, this also refreshes the cover right after setting the URI.
     */
    public void setCover(Uri coverUri) {
        cover.setCoverUri(coverUri);
        cover.refresh();
    }

    /** A corner icon over the cover, made on first use so plain covers carry no extra views. */
    public ImageView addCornerIcon(int drawable, int verticalRule) {
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(drawable);
        // A 24dp square pinned to the left edge; verticalRule picks the top or bottom edge, e.g.
        // ALIGN_PARENT_TOP for the archived label.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewUtils.dpToPx(24, getContext()), ViewUtils.dpToPx(24, getContext()));
        params.addRule(verticalRule, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        addView(icon, params);
        return icon;
    }

    public void showArchivedLabel() {
        // The label view is built only on the first call; later calls just make it visible again.
        if (archivedLabel == null)
            archivedLabel = addCornerIcon(R.drawable.ic_archived_label, RelativeLayout.ALIGN_PARENT_TOP);
        archivedLabel.setVisibility(VISIBLE);
    }

    public void hideArchivedLabel() {
        // Does nothing when the label was never shown, since no view exists yet; the other hide
        // methods behave the same.
        if (archivedLabel != null)
            archivedLabel.setVisibility(GONE);
    }

    /** Audio books whose files are on the device. */
    public void showDownloadedBadge() {
        if (downloadedBadge == null)
            downloadedBadge = addCornerIcon(R.drawable.ic_download, RelativeLayout.ALIGN_PARENT_BOTTOM);
        downloadedBadge.setVisibility(VISIBLE);
    }

    public void hideDownloadedBadge() {
        if (downloadedBadge != null)
            downloadedBadge.setVisibility(GONE);
    }

    public void hideSubscriptionLabel() {
        cover.setSubscriptionLabel(false);
    }

    /** File format written in a small band at the top right of the cover. */
    public void showFormatBadge(String format) {
        // The first call builds the badge: white 9sp text on a translucent black band with 2dp
        // vertical and 4dp horizontal padding; later calls only replace the text.
        if (formatBadge == null) {
            formatBadge = new TextView(getContext());
            formatBadge.setTextColor(Color.WHITE);
            formatBadge.setBackgroundColor(0x99000000);
            formatBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            int padding = ViewUtils.dpToPx(2, getContext());
            formatBadge.setPadding(padding * 2, padding, padding * 2, padding);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            addView(formatBadge, params);
        }
        formatBadge.setText(format);
        formatBadge.setVisibility(VISIBLE);
    }

    public void showEpubBadge() {
        showFormatBadge("EPUB");
    }

    public void showPdfBadge() {
        showFormatBadge("PDF");
    }

    public void hideFormatBadge() {
        if (formatBadge != null)
            formatBadge.setVisibility(GONE);
    }

    /** Clears every badge and the dimming of showBuy, for a recycled cell. */
    public void resetBadges() {
        hideArchivedLabel();
        hideDownloadedBadge();
        hideFormatBadge();
        hideSubscriptionLabel();
        cover.setAlpha(1f);
    }

    // The library box (BookListAdapter) names the same steps after what the user sees.
    public void resetState() {
        resetBadges();
    }

    /**
     * showOpen adds the archived label and showFooter removes it; neither touches the other
     * badges.
     */
    public void showOpen() {
        showArchivedLabel();
    }

    /** A returned or expired book: no subscription mark and a dimmed cover until bought again. */
    public void showBuy() {
        hideSubscriptionLabel();
        cover.setAlpha(0.6f);
    }

    /**
     * Differs from showBuy only in leaving the cover alpha unchanged.
     */
    public void showSubscribe() {
        hideSubscriptionLabel();
    }

    public void showFooter() {
        hideArchivedLabel();
    }

    /** EPUB and other books: no format badge. */
    public void applyDefaultStyle() {
        hideFormatBadge();
    }

    /** PDF books (file type 2). */
    public void applyType2Style() {
        showPdfBadge();
    }
}
