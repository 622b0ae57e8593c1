/*
 * Supplies colours, drawables and a style for a white reading theme, overriding SepiaTheme. Most
 * values are looked up in resources through ContextCompat with the caller's context. Shadow,
 * popup, navigation bar and bookmark colours are fixed values.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import ir.zennetro.mybook.R;

public class WhiteTheme extends SepiaTheme {


    @Override
    public String getName() {
        return "White";
    }

    @Override
    public Drawable getDividerDrawable(Context context) {
        // Each drawable is fetched from resources on every call, and nothing is cached in this
        // class.
        return ContextCompat.getDrawable(context, 2131165396);
    }

    @Override
    public Drawable getSelectorDrawable(Context context) {
        return ContextCompat.getDrawable(context, 2131165417);
    }

    @Override
    public Drawable getCheckDrawable(Context context) {
        return ContextCompat.getDrawable(context, 2131165607);
    }

    @Override
    public int getTextColor(Context context) {
        return ContextCompat.getColor(context, R.color.black_text_color);
    }

    @Override
    public int getAccentColor(Context context) {
        return ContextCompat.getColor(context, 2131034294);
    }

    /**
     * Links keep the colour resource the text once shared; the text itself is black.
     */
    @Override
    public int getLinkColor(Context context) {
        return ContextCompat.getColor(context, 2131034265);
    }

    @Override
    public int getBackgroundColor(Context context) {
        return ContextCompat.getColor(context, R.color.white);
    }

    /**
     * Selection and accent colors share one resource; changing one here changes both.
     */
    @Override
    public int getSelectionColor(Context context) {
        return ContextCompat.getColor(context, 2131034294);
    }

    @Override
    public int getDividerColor(Context context) {
        // The divider shares its colour resource with getLinkColor, so changing it changes both.
        return ContextCompat.getColor(context, 2131034265);
    }

    /**
     * Shadow, navigation bar and bookmark colors are fixed opaque black rather than read from
     * resources.
     */
    @Override
    public int getShadowColor(Context context) {
        return Color.rgb(0, 0, 0);
    }

    @Override
    public int getPopupColor() {
        // The popup colour is the same fixed black and, unlike the others, takes no context.
        return Color.rgb(0, 0, 0);
    }

    @Override
    public int getStyleResId() {
        // Only the raw style resource id is returned; applying it is left to the caller.
        return 2131820949;
    }

    @Override
    public int getNavigationBarColor(Context context) {
        return Color.rgb(0, 0, 0);
    }

    @Override
    public int getBookmarkColor(Context context) {
        return Color.rgb(0, 0, 0);
    }
}
