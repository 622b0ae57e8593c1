/*
 * An interface with no code of its own: each method hands back one value of a reader look, mostly
 * colour ints or Drawables resolved against a Context, plus resource ids and a name. The highlight
 * popup reads the palette, panel background, divider, text colour and item background from it only
 * while building its views, so a change of look reaches only popups built afterwards.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Colours, drawables and resources of one reader look (sepia, white, gray, night): for the reader
 * pages, its panels and dialogs and the highlight palette.
 */
public interface HighlightTheme {

    int getStyleResId();

    int getThemeResId();

    int getIconResId();

    int getLogoResId();

    int getSplashResId();

    int getBackgroundResId();

    int getHeaderResId();

    String getName();

    int getSelectedTextColor(Context context);

    int getBookmarkColor(Context context);

    int getMarkerColor(Context context);

    int getIconTintColor(Context context);

    /**
     * Also strokes the highlight colour circles and tints the popup's action icons, so both sit on
     * the panel background colour.
     */
    int getTextColor(Context context);

    int getHighlightColor(Context context);

    int getLinkColor(Context context);

    int getSecondaryTextColor(Context context);

    int getDisabledColor(Context context);

    int getSelectionColor(Context context);

    int getErrorColor(Context context);

    int getHintColor(Context context);

    /**
     * Drawn as the one-pixel outline around the highlight popup's rounded panel.
     */
    int getDividerColor(Context context);

    int getBlueColor(Context context);

    int getAccentColor(Context context);

    int getProgressColor(Context context);

    int getShadowColor(Context context);

    int getStatusBarColor(Context context);

    int getToolbarColor(Context context);

    int getPrimaryColor(Context context);

    int getWindowBackgroundColor(Context context);

    Drawable getMenuDrawable(Context context);

    Drawable getSearchDrawable(Context context);

    Drawable getCloseDrawable(Context context);

    Drawable getFontDrawable(Context context);

    Drawable getNightIconDrawable(Context context);

    Drawable getDividerDrawable(Context context);

    Drawable getSelectorDrawable(Context context);

    Drawable getSwitchDrawable(Context context);

    Drawable getCheckDrawable(Context context);

    Drawable getSeekDrawable(Context context);

    Drawable getCoverDrawable(Context context);

    Drawable getBackgroundDrawable(Context context);

    float getCornerRadius(Context context);

    /** Highlight palette, indexed by a highlight's colour index. */
    int[] getHighlightColors();

    int getBackgroundColor(Context context);

    int getTitleColor(Context context);

    int getDisabledTitleColor(Context context);

    int getSubTextColor(Context context);

    int getPageNoColor(Context context);

    int getHeaderTextColor(Context context);

    int getFooterTextColor(Context context);

    int getNoteTextColor(Context context);

    int getButtonTextColor(Context context);

    int getNavigationBarColor(Context context);

    /**
     * Fills both the highlight popup panel and its arrow, so the two read as one shape over the
     * popup window's transparent background.
     */
    int getPanelBackgroundColor(Context context);

    int getSearchPanelColor(Context context);

    int getLoadingBackgroundColor(Context context);

    int getLoadingTextColor(Context context);

    int getBuyFrameColor(Context context);

    int getBuyButtonTextColor(Context context);

    /** Text colour of the footnote tooltip; fixed, as it is asked for without a context. */
    int getPopupColor();

    float getPageSeparatorWidth(Context context);

    Drawable getShadowDrawable(Context context);

    /**
     * Asked for once per action button of the highlight popup, five calls per popup (note, share,
     * left, right, delete), each result set as that button's background.
     */
    Drawable getItemBackground(Context context);

    Drawable getExpandBackground(Context context);

    Drawable getBuyButtonBackground(Context context);

    Drawable getSelectedModeOverlay(Context context);

    Drawable getSeekBarProgressDrawable(Context context);

    Drawable getSeekBarThumb(Context context);

    Drawable getPageInfoBackground(Context context);

    Drawable getBrightnessProgressDrawable(Context context);

    Drawable getBrightnessThumb(Context context);

    Drawable getCenterBrightnessBackground(Context context);

    /** Drawable ids of the reader's buttons, for ImageView.setImageResource. */
    int getHomeIcon();

    int getSettingsIcon();

    int getSearchIcon();

    int getContentIcon();

    int getNextPageIcon();

    int getPreviousPageIcon();

    int getBackIconResource();
}
