package unnamed;

import android.graphics.Typeface;

/**
 * Stand-in for HtmlSpanner's FontFamily (published only outside the registries), as the app kept
 * it: a named font with its regular typeface and, where known, its bold, italic and symbol faces.
 */
public class FontFamily {

    public final String name;
    public final Typeface defaultTypeface;
    public Typeface boldTypeface;
    public Typeface italicTypeface;
    public Typeface symbolTypeface;

    public FontFamily(String name, Typeface defaultTypeface) {
        this.name = name;
        this.defaultTypeface = defaultTypeface;
    }

    @Override
    public String toString() {
        return name;
    }
}
