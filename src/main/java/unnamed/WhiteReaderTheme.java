package unnamed;

import android.support.v4.content.ContextCompat;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * Light reader theme; every resource is looked up through the given context on each call, so
 * nothing is cached.
 */
public class WhiteReaderTheme extends ReaderThemeBase {


    @Override
    public String getThemeName() {
        return "White";
    }

    @Override
    public Drawable getButtonDrawable(Context context) {
        return ContextCompat.getDrawable(context, 2131165396);
    }

    @Override
    public Drawable getBackgroundDrawable(Context context) {
        return ContextCompat.getDrawable(context, 2131165417);
    }

    @Override
    public Drawable getHeaderDrawable(Context context) {
        return ContextCompat.getDrawable(context, 2131165607);
    }

    @Override
    public int getTextColor(Context context) {
        return ContextCompat.getColor(context, 2131034265);
    }

    @Override
    public int getIconColor(Context context) {
        return ContextCompat.getColor(context, 2131034294);
    }

    /**
     * Links share the text color resource, so they are not set apart by color in this theme.
     */
    @Override
    public int getLinkColor(Context context) {
        return ContextCompat.getColor(context, 2131034265);
    }

    @Override
    public int getBackgroundColor(Context context) {
        return ContextCompat.getColor(context, 2131034264);
    }

    /**
     * Highlight and icon colors share one resource; changing one here changes both.
     */
    @Override
    public int getHighlightColor(Context context) {
        return ContextCompat.getColor(context, 2131034294);
    }

    @Override
    public int getBorderColor(Context context) {
        return ContextCompat.getColor(context, 2131034265);
    }

    /**
     * Shadow, navigation and bottom bar colors are fixed opaque black rather than read from
     * resources.
     */
    @Override
    public int getShadowColor(Context context) {
        return Color.rgb(0, 0, 0);
    }

    @Override
    public int getStyleResId() {
        return 2131820949;
    }

    @Override
    public int getNavigationColor(Context context) {
        return Color.rgb(0, 0, 0);
    }

    @Override
    public int getBottomBarColor(Context context) {
        return Color.rgb(0, 0, 0);
    }
}
