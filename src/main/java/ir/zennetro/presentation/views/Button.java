/*
 * Every constructor runs applyFont, so buttons built from a layout and buttons built in code share
 * the app font, and setActive and setInactive change the weight and the selected state together.
 */
package ir.zennetro.presentation.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import unnamed.FontLoader;

/**
 * A button with the "Nazanintar" typeface. Used as a tab button: the active tab is drawn bold and
 * selected, the others normal.
 */
public class Button extends android.widget.Button {

    public Button(Context context) {
        super(context);
        applyFont();
    }

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public Button(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont();
    }

    public final void applyFont() {
        // In the layout editor the app font is not loaded, and the default typeface stays.
        if (isInEditMode())
            return;
        Typeface current = getTypeface();
        // Keeps a bold or italic style set from the layout; with no typeface the style falls back
        // to NORMAL.
        setTypeface(FontLoader.getTypeface(getContext(), "Nazanintar"), current == null ? Typeface.NORMAL : current.getStyle());
    }

    public void setActive() {
        setTypeface(FontLoader.getTypeface(getContext(), "Nazanintar"), Typeface.BOLD);
        setSelected(true);
    }

    public void setInactive() {
        setTypeface(FontLoader.getTypeface(getContext(), "Nazanintar"), Typeface.NORMAL);
        setSelected(false);
    }
}
