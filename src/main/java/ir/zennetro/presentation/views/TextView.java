package ir.zennetro.presentation.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;

import unnamed.FontLoader;

/**
 * The app's text view: draws with the "Nazanintar" typeface, whichever constructor creates it, and
 * takes spanned text (HTML or built spans) through setters of its own.
 */
public class TextView extends android.widget.TextView {

    public TextView(Context context) {
        super(context);
        applyAppFont(context);
    }

    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAppFont(context);
    }

    public TextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAppFont(context);
    }

    /**
     * Keeps the style (bold, italic) of a typeface set from the layout.
     */
    public final void applyAppFont(Context context) {
        if (isInEditMode())
            return;
        Typeface current = getTypeface();
        setTypeface(FontLoader.getTypeface(context, "Nazanintar"), current == null ? Typeface.NORMAL : current.getStyle());
    }

    public void setTypeFaceStyle(int style) {
        setTypeface(FontLoader.getTypeface(getContext(), "Nazanintar"), style);
    }

    public void setHtmlText(Spanned text) {
        setText(text, BufferType.SPANNABLE);
    }

    public void setSpannableStringBuilder(SpannableStringBuilder builder) {
        setText(builder, BufferType.SPANNABLE);
    }

    /**
     * For text that is not right-to-left: its direction follows its own first strong character
     * instead of the layout's right-to-left direction.
     */
    public void setTextNormally(String text) {
        setTextDirection(TEXT_DIRECTION_FIRST_STRONG);
        setText(text);
    }
}
