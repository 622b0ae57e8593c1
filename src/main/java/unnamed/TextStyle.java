package unnamed;

import android.graphics.Typeface;

public class TextStyle {

    public String fontName = "Nazanintar";

    public int minFontSize = 4;

    public int maxFontSize = 40;

    public int fontSize;

    public int lineSpacing;

    public int pageWidth;

    public int pageHeight;

    public Typeface boldTypeface;

    public Typeface symbolTypeface;

    public Typeface italicTypeface;

    public Typeface titleTypeface;

    public TextStyle parentSettings;

    /**
     * Width of horizontal edge.
     */
    public int marginLeft;

    /**
     * Width of horizontal edge.
     */
    public int marginRight;

    /**
     * Height of vertical edge.
     */
    public int marginTop;

    /**
     * Height of vertical edge.
     */
    public int marginBottom;

    /**
     * Left padding.
     */
    public int paddingLeft;

    /**
     * Right padding.
     */
    public int paddingRight;

    /**
     * Top padding.
     */
    public int paddingTop;

    /**
     * Bottom padding.
     */
    public int paddingBottom;

    public int columnGap;

    public boolean justified = true;

    public int brightness;

    public int textColor;

    /** Page colours, set from the reader theme by EpubController.setTheme. */
    public int backgroundColor;

    public int linkColor;

    public int highlightColor;

    public int titleColor;

    public int footerColor;

    public int selectionColor;

    /** Regular face of fontName; boldTypeface is its bold companion. */
    public Typeface typeface;

    /** Faces derived from typeface and boldTypeface; cleared (null) whenever the font changes. */
    public Typeface fontCache;

    public Typeface boldFontCache;

    /** True when the pages use fontName instead of the view's default face. */
    public boolean hasCustomFont;

    /** Right-to-left (Persian) book. */
    public boolean rtl;

    /** Space kept between a popup and the page edges. */
    public int popupMargin;

    public TextStyle() {
    }

    /**
     * Negative values are ignored and leave the old spacing; zero is accepted.
     */
    public void setLineSpacing(int lineSpacing) {

        if (lineSpacing < 0) return;
        this.lineSpacing = lineSpacing;
    }

    /**
     * Negative values are ignored. Anything else is clamped to [minFontSize, maxFontSize], so with
     * defaults 2 becomes 4 and 50 becomes 40. The result is also written to the static
     * FontSizeHolder.fontSize.
     */
    public void setFontSize(int fontSize) {
        if (fontSize < 0) return;
        this.fontSize = fontSize;
        if (fontSize < minFontSize) {
            this.fontSize = minFontSize;
        }
        if (fontSize > maxFontSize) {
            this.fontSize = maxFontSize;
        }

        FontSizeHolder.fontSize = this.fontSize;

    }

    /**
     * A null parent leaves the defaults. Typefaces, page size and justified are not copied. The
     * copied size skips setFontSize clamping but is still published to FontSizeHolder.
     */
    public TextStyle(TextStyle parent) {
        this.parentSettings = parent;
        if (parent != null) {
            this.fontName = parent.fontName;
            this.fontSize = parent.fontSize;
            this.lineSpacing = parent.lineSpacing;
            this.minFontSize = parent.minFontSize;
            this.maxFontSize = parent.maxFontSize;
            this.marginLeft = parent.marginLeft;
            this.marginRight = parent.marginRight;
            this.marginTop = parent.marginTop;
            this.marginBottom = parent.marginBottom;
            this.paddingLeft = parent.paddingLeft;
            this.paddingRight = parent.paddingRight;
            this.paddingTop = parent.paddingTop;
            this.paddingBottom = parent.paddingBottom;
            this.columnGap = parent.columnGap;
            this.brightness = parent.brightness;
            this.textColor = parent.textColor;

            FontSizeHolder.fontSize = this.fontSize;
        }
    }

    /**
     * Left plus right margin only, without padding: for example 12 + 8 = 20.
     */
    public int getHorizontalPadding() {
        return marginLeft + marginRight;
    }

    public int getTopPadding() {
        return marginTop;
    }
}
