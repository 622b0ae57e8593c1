package ir.privazo.partial_reader.span;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import unnamed.FontFamily;

/**
 * Stand-in for HtmlSpanner's FontFamilySpan (published only outside the registries), as the app
 * kept it. Draws its text in the family's typeface: the family's bold or italic face when the span
 * is bold or italic and the family has one, else the regular face made bold or slanted.
 */
public class FontFamilySpan extends MetricAffectingSpan {

    private final FontFamily fontFamily;
    private boolean bold;
    private boolean italic;

    public FontFamilySpan(FontFamily fontFamily) {
        this.fontFamily = fontFamily;
    }

    public FontFamily getFontFamily() {
        return fontFamily;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isBold() {
        return bold;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public boolean isItalic() {
        return italic;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(Paint paint) {
        Typeface typeface = fontFamily.defaultTypeface;
        int wanted = Typeface.NORMAL;
        if (bold) {
            if (fontFamily.boldTypeface != null) {
                typeface = fontFamily.boldTypeface;
            } else {
                wanted |= Typeface.BOLD;
            }
        }
        if (italic) {
            if (fontFamily.italicTypeface != null && !bold) {
                typeface = fontFamily.italicTypeface;
            } else {
                wanted |= Typeface.ITALIC;
            }
        }
        if (typeface == null) {
            typeface = paint.getTypeface() != null ? paint.getTypeface() : Typeface.DEFAULT;
        }
        if (wanted != Typeface.NORMAL) {
            Typeface styled = Typeface.create(typeface, wanted);
            // Whatever the face cannot do itself is faked on the paint.
            int missing = wanted & ~styled.getStyle();
            if ((missing & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
            }
            if ((missing & Typeface.ITALIC) != 0) {
                paint.setTextSkewX(-0.25f);
            }
            typeface = styled;
        }
        paint.setTypeface(typeface);
    }
}
