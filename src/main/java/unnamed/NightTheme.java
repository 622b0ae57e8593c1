/*
 * Night reading theme. It returns fixed colours, colour and drawable resources looked up through
 * the Context, and five highlight colours. Many getters delegate to a few base ones, chiefly
 * getTextColor, getBackgroundColor, getAccentColor, getSelectorDrawable and getSearchDrawable, so
 * changing a base value changes every getter built on it. Mixed colours come from ColorUtils.
 * Rounded backgrounds come from roundedRect, which uses the corner radius dimension.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.graphics.ColorUtils;
import ir.zennetro.mybook.R;

public class NightTheme implements HighlightTheme {
    /**
     * Five opaque colours (alpha 255). getHighlightColors returns this same array, so a caller
     * writing into it changes the palette for later calls on this instance.
     */
    public int[] colorPalette = new int[]{Color.argb(255, 89, 61, 71), Color.argb(255, 76, 62, 89), Color.argb(255, 60, 75, 89), Color.argb(255, 67, 83, 40), Color.argb(255, 89, 82, 37)};

    @Override
    public int getStyleResId() {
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
        // A fixed opaque colour that ignores the Context and its resources.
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

    /**
     * Reads the same colour resource as getHighlightColor, so for one Context the two always
     * match.
     */
    @Override
    public int getIconTintColor(Context context) {
        return ContextCompat.getColor(context, 2131034283);
    }

    @Override
    public int getTextColor(Context context) {
        // Light text on the dark page.
        return ContextCompat.getColor(context, R.color.reader_night_text);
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

    /**
     * Reads the same resource as getAccentColor, so selection, accent, primary and button text
     * colours move together.
     */
    @Override
    public int getSelectionColor(Context context) {
        return ContextCompat.getColor(context, 2131034292);
    }

    @Override
    public int getErrorColor(Context context) {
        // Shares its colour resource with getWindowBackgroundColor.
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
        // Tied to getAccentColor, as are getButtonTextColor and getBuyButtonBackground.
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
        // getDimension returns the dimension resource in pixels for the current density, as a
        // float; roundedRect uses it for every rounded background.
        return context.getResources().getDimension(2131099809);
    }

    @Override
    public int[] getHighlightColors() {
        return this.colorPalette;
    }

    @Override
    public int getBackgroundColor(Context context) {
        // The base page colour: the navigation bar, panels, search panel and loading screen use
        // it, and so do the sub-text and page-info blends.
        return ContextCompat.getColor(context, R.color.reader_night_background);
    }

    @Override
    public int getTitleColor(Context context) {
        // Follows getTextColor, as do getNoteTextColor and getLoadingTextColor.
        return getTextColor(context);
    }

    @Override
    public int getDisabledTitleColor(Context context) {
        return getDisabledColor(context);
    }

    /** Text colour faded towards the page colour, for secondary lines (page numbers, header). */
    @Override
    public int getSubTextColor(Context context) {
        // blendARGB keeps 60% of the text colour and takes 40% of the background in each channel;
        // for example, text 200 and background 30 give 200*0.6 + 30*0.4 = 132. Page number, header
        // and footer text all use this value.
        return ColorUtils.blendARGB(getTextColor(context), getBackgroundColor(context), 0.4f);
    }

    @Override
    public int getPageNoColor(Context context) {
        return getSubTextColor(context);
    }

    @Override
    public int getHeaderTextColor(Context context) {
        return getSubTextColor(context);
    }

    @Override
    public int getFooterTextColor(Context context) {
        return getSubTextColor(context);
    }

    @Override
    public int getNoteTextColor(Context context) {
        return getTextColor(context);
    }

    @Override
    public int getButtonTextColor(Context context) {
        return getAccentColor(context);
    }

    @Override
    public int getNavigationBarColor(Context context) {
        // Equal to the page colour, so it changes whenever getBackgroundColor does.
        return getBackgroundColor(context);
    }

    @Override
    public int getPanelBackgroundColor(Context context) {
        return getBackgroundColor(context);
    }

    @Override
    public int getSearchPanelColor(Context context) {
        return getBackgroundColor(context);
    }

    @Override
    public int getLoadingBackgroundColor(Context context) {
        return getBackgroundColor(context);
    }

    @Override
    public int getLoadingTextColor(Context context) {
        return getTextColor(context);
    }

    @Override
    public int getBuyFrameColor(Context context) {
        // Follows getToolbarColor, so the buy frame changes with the toolbar resource.
        return getToolbarColor(context);
    }

    @Override
    public int getBuyButtonTextColor(Context context) {
        // Fixed white whatever the Context, while the button background follows the accent colour.
        return Color.WHITE;
    }

    @Override
    public int getPopupColor() {
        // A constant opaque grey with 224 in each channel, needing no Context.
        return Color.rgb(224, 224, 224);
    }

    /** One density-independent pixel. */
    @Override
    public float getPageSeparatorWidth(Context context) {
        // For example, a density of 3.0 gives a separator 3 pixels wide.
        return context.getResources().getDisplayMetrics().density;
    }

    @Override
    public Drawable getShadowDrawable(Context context) {
        // Reuses the resource behind getBackgroundDrawable.
        return getBackgroundDrawable(context);
    }

    @Override
    public Drawable getItemBackground(Context context) {
        // Item rows and expandable rows both use the selector drawable resource.
        return getSelectorDrawable(context);
    }

    @Override
    public Drawable getExpandBackground(Context context) {
        return getSelectorDrawable(context);
    }

    @Override
    public Drawable getBuyButtonBackground(Context context) {
        // A new GradientDrawable on each call, filled with the accent colour and rounded by
        // getCornerRadius.
        return roundedRect(context, getAccentColor(context));
    }

    @Override
    public Drawable getSelectedModeOverlay(Context context) {
        return getSwitchDrawable(context);
    }

    @Override
    public Drawable getSeekBarProgressDrawable(Context context) {
        // Shares the divider drawable resource; getSeekBarThumb and getBrightnessThumb both use
        // the search drawable resource.
        return getDividerDrawable(context);
    }

    @Override
    public Drawable getSeekBarThumb(Context context) {
        return getSearchDrawable(context);
    }

    /** Page number box: the page colour made slightly darker or lighter. */
    @Override
    public Drawable getPageInfoBackground(Context context) {
        // A blend ratio of 0.1 keeps 90% of the page colour; page 30 and text 200 in one channel
        // give 30*0.9 + 200*0.1 = 47.
        return roundedRect(context, ColorUtils.blendARGB(getBackgroundColor(context), getTextColor(context), 0.1f));
    }

    @Override
    public Drawable getBrightnessProgressDrawable(Context context) {
        return getSeekDrawable(context);
    }

    @Override
    public Drawable getBrightnessThumb(Context context) {
        return getSearchDrawable(context);
    }

    @Override
    public Drawable getCenterBrightnessBackground(Context context) {
        // Alpha 230 of 255 makes the panel colour, which is the page colour, about 90% opaque.
        return roundedRect(context, ColorUtils.setAlphaComponent(getPanelBackgroundColor(context), 230));
    }

    @Override
    public int getHomeIcon() {
        // The icon ids reuse the header, logo, icon, theme, background and splash id getters, so
        // editing one of those also changes the matching icon.
        return getHeaderResId();
    }

    @Override
    public int getSettingsIcon() {
        return getLogoResId();
    }

    @Override
    public int getSearchIcon() {
        return getIconResId();
    }

    @Override
    public int getContentIcon() {
        return getThemeResId();
    }

    @Override
    public int getNextPageIcon() {
        return getBackgroundResId();
    }

    @Override
    public int getPreviousPageIcon() {
        return getSplashResId();
    }

    @Override
    public int getBackIconResource() {
        // Two steps: the back icon is the previous-page icon, which is the splash id.
        return getPreviousPageIcon();
    }

    /** A filled rectangle with this theme's corner radius. */
    public Drawable roundedRect(Context context, int color) {
        // Each call builds a separate drawable, so setting one caller's bounds or colour does not
        // touch another's.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(getCornerRadius(context));
        return drawable;
    }
}
