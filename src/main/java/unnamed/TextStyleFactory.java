package unnamed;

import android.content.Context;

/**
 * Builds the base text style of the EPUB reader: the sizes a reset goes back to and the page
 * margins, in pixels for this screen.
 */
public final class TextStyleFactory {

    private TextStyleFactory() {
    }

    public static TextStyle create(Context context, boolean rtl) {
        TextStyle style = new TextStyle();
        style.rtl = rtl;
        style.setFontSize(20);
        style.setLineSpacing(8);
        style.marginLeft = ViewUtils.dpToPx(16.0F, context);
        style.marginRight = ViewUtils.dpToPx(16.0F, context);
        style.marginTop = ViewUtils.dpToPx(20.0F, context);
        style.marginBottom = ViewUtils.dpToPx(20.0F, context);
        style.popupMargin = ViewUtils.dpToPx(16.0F, context);
        return style;
    }
}
