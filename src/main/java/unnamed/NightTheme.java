package unnamed;

import android.support.v4.content.ContextCompat;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * Night reader theme: fixed resource ids and colors for the dark mode.
 */
public class NightTheme implements HighlightTheme {
    /**
     * Highlight palette with five dark colors, picked by index; the index range follows the array
     * length.
     */
    public int[] colorPalette = new int[]{Color.argb(255, 89, 61, 71), Color.argb(255, 76, 62, 89), Color.argb(255, 60, 75, 89), Color.argb(255, 67, 83, 40), Color.argb(255, 89, 82, 37)};

    @Override
    public int getStyleResId() {
        // Every id here is tied to the generated resource table and has to be updated whenever
        // resources change.
        return 2131820947;
    }

    @Override
    public int getThemeResId() {
        return 2131165558;
    }

    @Override
    public int getIconResId() {
        return 2131165578;
    }

    @Override
    public int getLogoResId() {
        return 2131165589;
    }

    @Override
    public int getSplashResId() {
        return 2131165594;
    }

    @Override
    public int getBackgroundResId() {
        return 2131165574;
    }

    @Override
    public int getHeaderResId() {
        return 2131165569;
    }

    @Override
    public String getName() {
        return "Night";
    }

    @Override
    public int getSelectedTextColor(Context context) {
        // Fully opaque color made in code, not read from resources, so it ignores resource
        // overrides.
        return Color.argb(255, 0, 17, 240);
    }

    @Override
    public int getBookmarkColor(Context context) {
        return Color.rgb(0, 0, 0);
    }

    @Override
    public int getMarkerColor(Context context) {
        return Color.rgb(18, 82, 81);
    }

    @Override
    public int getIconTintColor(Context context) {
        // Icon tint and highlight use the same color resource, so changing one changes both.
        return ContextCompat.getColor(context, 2131034283);
    }

    @Override
    public int getTextColor(Context context) {
        // Text, error and window background all use one color resource.
        return ContextCompat.getColor(context, 2131034259);
    }

    @Override
    public int getHighlightColor(Context context) {
        return ContextCompat.getColor(context, 2131034283);
    }

    @Override
    public int getLinkColor(Context context) {
        return ContextCompat.getColor(context, 2131034301);
    }

    @Override
    public int getSecondaryTextColor(Context context) {
        return ContextCompat.getColor(context, 2131034272);
    }

    @Override
    public int getDisabledColor(Context context) {
        return Color.rgb(110, 110, 110);
    }

    @Override
    public int getSelectionColor(Context context) {
        return ContextCompat.getColor(context, 2131034292);
    }

    @Override
    public int getErrorColor(Context context) {
        return ContextCompat.getColor(context, 2131034259);
    }

    @Override
    public int getHintColor(Context context) {
        return ContextCompat.getColor(context, 2131034262);
    }

    @Override
    public int getDividerColor(Context context) {
        return ContextCompat.getColor(context, 2131034269);
    }

    @Override
    public int getBlueColor(Context context) {
        // Opaque pure blue written as a signed ARGB int.
        return -16776961;
    }

    @Override
    public int getAccentColor(Context context) {
        return ContextCompat.getColor(context, 2131034292);
    }

    @Override
    public int getProgressColor(Context context) {
        return Color.argb(255, 17, 85, 69);
    }

    @Override
    public int getShadowColor(Context context) {
        return Color.rgb(0, 0, 0);
    }

    @Override
    public int getStatusBarColor(Context context) {
        return ContextCompat.getColor(context, 2131034216);
    }

    @Override
    public int getToolbarColor(Context context) {
        return ContextCompat.getColor(context, 2131034274);
    }

    @Override
    public int getPrimaryColor(Context context) {
        // Primary is the accent, so overriding accent changes both.
        return getAccentColor(context);
    }

    @Override
    public int getWindowBackgroundColor(Context context) {
        return ContextCompat.getColor(context, 2131034259);
    }

    @Override
    public Drawable getMenuDrawable(Context context) {
        return ContextCompat.getDrawable(context, 2131165397);
    }

    @Override
    public Drawable getSearchDrawable(Context context) {
        return ContextCompat.getDrawable(context, 2131165684);
    }

    @Override
    public Drawable getCloseDrawable(Context context) {
        return ContextCompat.getDrawable(context, 2131165382);
    }

    @Override
    public Drawable getFontDrawable(Context context) {
        return ContextCompat.getDrawable(context, 2131165388);
    }

    @Override
    public Drawable getNightIconDrawable(Context context) {
        return ContextCompat.getDrawable(context, 2131165389);
    }

    @Override
    public Drawable getDividerDrawable(Context context) {
        return ContextCompat.getDrawable(context, 2131165394);
    }

    @Override
    public Drawable getSelectorDrawable(Context context) {
        return ContextCompat.getDrawable(context, 2131165415);
    }

    @Override
    public Drawable getSwitchDrawable(Context context) {
        return ContextCompat.getDrawable(context, 2131165575);
    }

    @Override
    public Drawable getCheckDrawable(Context context) {
        return ContextCompat.getDrawable(context, 2131165605);
    }

    @Override
    public Drawable getSeekDrawable(Context context) {
        return ContextCompat.getDrawable(context, 2131165385);
    }

    @Override
    public Drawable getCoverDrawable(Context context) {
        return ContextCompat.getDrawable(context, 2131165391);
    }

    @Override
    public Drawable getBackgroundDrawable(Context context) {
        return ContextCompat.getDrawable(context, 2131165488);
    }

    @Override
    public float getCornerRadius(Context context) {
        // Value in pixels, because getDimension applies the screen density.
        return context.getResources().getDimension(2131099809);
    }

    @Override
    public int[] getColorPalette() {
        // Returns the array itself, so any change a caller makes alters the palette for every
        // user.
        return this.colorPalette;
    }
}
