package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import ir.zennetro.mybook.R;

/**
 * Sepia reader theme, the default look: dark brown text on a cream page (the colours of the
 * shared quote images). Built on NightTheme's
 * wiring; it swaps the colours, the page shadow and the seek bar, and uses the lighter (gray)
 * icon set, since there are no sepia icons of its own.
 */
public class SepiaTheme extends NightTheme {

    public SepiaTheme() {
        // Pale highlight colours that keep dark text readable on a light page.
        colorPalette = new int[]{Color.rgb(250, 205, 215), Color.rgb(222, 208, 245), Color.rgb(196, 222, 247), Color.rgb(210, 232, 184),
                Color.rgb(247, 232, 160)};
    }

    @Override
    public String getName() {
        return "Sepia";
    }

    /** There is no sepia style resource; the light reader style is the closest. */
    @Override
    public int getStyleResId() {
        return R.style.ReaderTheme_White;
    }

    @Override
    public int getThemeResId() {
        return 2131165557;
    }

    @Override
    public int getIconResId() {
        return 2131165577;
    }

    @Override
    public int getLogoResId() {
        return 2131165588;
    }

    @Override
    public int getSplashResId() {
        return 2131165593;
    }

    @Override
    public int getBackgroundResId() {
        return 2131165573;
    }

    @Override
    public int getHeaderResId() {
        return 2131165568;
    }

    @Override
    public int getTextColor(Context context) {
        return Color.rgb(95, 61, 35);
    }

    @Override
    public int getPopupColor() {
        return Color.rgb(95, 61, 35);
    }

    @Override
    public int getBackgroundColor(Context context) {
        return Color.rgb(230, 223, 197);
    }

    @Override
    public int getWindowBackgroundColor(Context context) {
        return getBackgroundColor(context);
    }

    @Override
    public int getSecondaryTextColor(Context context) {
        return ColorUtils.blendARGB(getTextColor(context), getBackgroundColor(context), 0.4f);
    }

    @Override
    public int getHintColor(Context context) {
        return Color.rgb(160, 140, 118);
    }

    @Override
    public int getDisabledColor(Context context) {
        return Color.rgb(190, 176, 156);
    }

    @Override
    public int getDividerColor(Context context) {
        return Color.rgb(222, 208, 182);
    }

    @Override
    public int getStatusBarColor(Context context) {
        return Color.rgb(230, 218, 194);
    }

    @Override
    public int getToolbarColor(Context context) {
        return Color.rgb(236, 226, 204);
    }

    @Override
    public int getShadowColor(Context context) {
        return Color.rgb(120, 100, 80);
    }

    @Override
    public Drawable getBackgroundDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.epub_shadow_light);
    }

    @Override
    public Drawable getDividerDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.design_epub_reader_seekbar_sepia);
    }

    @Override
    public Drawable getSelectorDrawable(Context context) {
        return ContextCompat.getDrawable(context, 2131165414);
    }

    @Override
    public Drawable getCheckDrawable(Context context) {
        return ContextCompat.getDrawable(context, 2131165604);
    }

    @Override
    public Drawable getSearchDrawable(Context context) {
        return ContextCompat.getDrawable(context, 2131165683);
    }
}
