package ir.zennetro.mybook.taghchecore.data.netobject;

import android.graphics.Color;

import java.io.Serializable;

/**
 * A piece of styled text from the server (box captions, essays): the text, its colour as
 * "#RRGGBB", a size relative to the place it is drawn in, and an optional link that
 * PrivazoService TranslateUrl turns into a box.
 */
public class StructuredText implements Serializable {
    public static final long serialVersionUID = 1L;

    public String text;
    public String color;
    /** Scale of the default text size; 0 or less means the default. */
    public float size;
    public String url;

    public String getText() {
        return text == null ? "" : text;
    }

    /** The parsed colour; black when color is missing or malformed. */
    public int getColor() {
        if (color == null || color.length() == 0)
            return Color.BLACK;
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return Color.BLACK;
        }
    }

    public float getSize(float defaultSize) {
        return size > 0 ? defaultSize * size : defaultSize;
    }
}
