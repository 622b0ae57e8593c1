/*
 * Defines a gray reader theme on top of NightTheme. Each getter returns either a fixed resource
 * id, a colour or drawable looked up through ContextCompat for the given context, or a hard-coded
 * RGB value. The context-based getters resolve their resources on every call, so the result
 * follows that context's configuration. The five highlight colours live in one array created for
 * each instance.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import ir.zennetro.mybook.R;

public class GrayTheme extends NightTheme {
    /**
     * The field is public and not final, so assigning a new array here changes what
     * getHighlightColors returns from then on.
     */
    public int[] colors;

    public GrayTheme() {
        // Five opaque palette colours; getHighlightColors returns this same array, so changes made by
        // callers persist.
        colors = new int[]{Color.argb(0xff, 0xa0, 0x79, 0x86), Color.argb(0xff, 0x8d, 0x7a, 0xa0), Color.argb(0xff, 0x77, 0x8d, 0xa0), Color.argb(0xff, 0x81, 0x97, 0x5a),
                Color.argb(0xff, 0xa0, 0x96, 0x56)};
    }

    @Override
    public int[] getHighlightColors() {
        return colors;
    }

    @Override
    public int getThemeResId() {
        // The resource ids are fixed literals, so they must match the app's generated resources;
        // any change to those resources means these numbers must change too.
        return 2131165557;
    }

    @Override
    public String getName() {
        return "Gray";
    }

    @Override
    public int getStyleResId() {
        return 2131820946;
    }

    @Override
    public int getBackgroundResId() {
        return 2131165573;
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
    public int getHeaderResId() {
        return 2131165568;
    }

    @Override
    public int getSplashResId() {
        return 2131165593;
    }

    @Override
    public int getTextColor(Context context) {
        // Text and background colours come from named color resources, while most other getters
        // use literal ids.
        return ContextCompat.getColor(context, R.color.reader_gray_text);
    }

    @Override
    public int getPopupColor() {
        // The popup colour ignores any context and is opaque rgb(33, 33, 33), which is 0xFF212121.
        return Color.rgb(33, 33, 33);
    }

    @Override
    public int getBackgroundColor(Context context) {
        return ContextCompat.getColor(context, R.color.reader_gray_background);
    }

    @Override
    public Drawable getBackgroundDrawable(Context context) {
        return ContextCompat.getDrawable(context, 2131165489);
    }

    @Override
    public int getSecondaryTextColor(Context context) {
        return ContextCompat.getColor(context, 2131034304);
    }

    @Override
    public Drawable getDividerDrawable(Context context) {
        return ContextCompat.getDrawable(context, 2131165393);
    }

    @Override
    public Drawable getSelectorDrawable(Context context) {
        return ContextCompat.getDrawable(context, 2131165414);
    }

    @Override
    public int getAccentColor(Context context) {
        // Accent, primary and selection colours all read the same resource, so changing that
        // resource moves all three.
        return ContextCompat.getColor(context, 2131034291);
    }

    @Override
    public int getStatusBarColor(Context context) {
        return ContextCompat.getColor(context, 2131034218);
    }

    @Override
    public int getToolbarColor(Context context) {
        return ContextCompat.getColor(context, 2131034273);
    }

    @Override
    public int getPrimaryColor(Context context) {
        return ContextCompat.getColor(context, 2131034291);
    }

    @Override
    public int getWindowBackgroundColor(Context context) {
        return ContextCompat.getColor(context, 2131034258);
    }

    @Override
    public float getCornerRadius(Context context) {
        // getDimension returns pixels for the current display as an unrounded float, so the radius
        // scales with density.
        return context.getResources().getDimension(2131099809);
    }

    @Override
    public int getLinkColor(Context context) {
        return ContextCompat.getColor(context, 2131034303);
    }

    @Override
    public int getSelectionColor(Context context) {
        return ContextCompat.getColor(context, 2131034291);
    }

    @Override
    public int getHintColor(Context context) {
        return ContextCompat.getColor(context, 2131034261);
    }

    @Override
    public int getDisabledColor(Context context) {
        // The disabled colour is a constant light gray, rgb(204, 204, 206), the same for every
        // context.
        return Color.rgb(204, 204, 206);
    }

    @Override
    public Drawable getCheckDrawable(Context context) {
        return ContextCompat.getDrawable(context, 2131165604);
    }

    @Override
    public int getErrorColor(Context context) {
        // Error colour shares its resource with the window background.
        return ContextCompat.getColor(context, 2131034258);
    }

    @Override
    public int getShadowColor(Context context) {
        // The shadow is rgb(41, 41, 41), a little lighter than the popup's 33.
        return Color.rgb(41, 41, 41);
    }

    @Override
    public Drawable getSearchDrawable(Context context) {
        return ContextCompat.getDrawable(context, 2131165683);
    }

    @Override
    public int getBookmarkColor(Context context) {
        // The bookmark colour is opaque black, 0xFF000000, regardless of context.
        return Color.rgb(0, 0, 0);
    }

    @Override
    public int getMarkerColor(Context context) {
        // The marker colour is the constant 0xFF3C6E6D, regardless of context.
        return Color.rgb(60, 110, 109);
    }
}
