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

    int getTextColor(Context context);

    int getHighlightColor(Context context);

    int getLinkColor(Context context);

    int getSecondaryTextColor(Context context);

    int getDisabledColor(Context context);

    int getSelectionColor(Context context);

    int getErrorColor(Context context);

    int getHintColor(Context context);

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

    int[] getColorPalette();
}
