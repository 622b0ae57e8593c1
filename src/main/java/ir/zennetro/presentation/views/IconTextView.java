/*
 * A TextView whose constructors all set a typeface loaded through FontLoader under the name
 * "Socicon", so icon codes set as text draw as glyphs.
 */
package ir.zennetro.presentation.views;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.FontLoader;

/**
 * Set icon-code as text to show it on application with Socicon font.
 */
public class IconTextView extends TextView
{
    public IconTextView(Context context)
    {
        super(context, null, android.R.attr.textViewStyle);
        applyFont(context);
    }

    public IconTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs, android.R.attr.textViewStyle);
        applyFont(context);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        applyFont(context);
    }

    /**
     * Called from every constructor after super, so any instance, from code or from XML, gets the
     * font.
     */
    public final void applyFont(final Context context)
    {
        setTypeface(FontLoader.getTypeface(context, "Socicon"));
    }
}
