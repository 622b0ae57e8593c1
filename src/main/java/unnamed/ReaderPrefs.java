/*
 * Loads reader display settings from a private SharedPreferences file at construction. The
 * useEpubPrefs flag chooses one of two sets of font-size, line-spacing and font-family keys, while
 * the theme, highlight, justify, header and footer keys are shared by both sets. The setters
 * change only the in-memory fields, and nothing here writes back to prefs.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class ReaderPrefs {
    public static String PREF_NAME = "EPUB_PREF";

    public static String FONT_SIZE_KEY = "FONT_SIZE";
    public static String LINE_SPACE_KEY = "LINE_SPACE";
    public static String THEME_KEY = "THEME";
    public static String FONT_FAMILY_KEY = "FONT_FAMILY";

    public static String EN_FONT_SIZE_KEY = "EN_FONT_SIZE";
    public static String EN_LINE_SPACE_KEY = "EN_LINE_SPACE";
    public static String EN_FONT_FAMILY_KEY = "EN_FONT_FAMILY";

    public static String HEADER_FORMAT_KEY = "HEADER_FORMAT_KEY";
    public static String FOOTER_FORMAT_KEY = "FOOTER_FORMAT_KEY";

    public static String HIGHLIGHT_COLOR_INDEX_KEY = "HIGHLIGHT_COLOR_INDEX_KEY";
    public static String JUSTIFY_KEY = "JUSTIFY_KEY";


    /**
     * Both are -1 when no value has been saved under the chosen key.
     */
    public int fontSize;
    public int lineSpace;
    public String theme;

    public int highlightColorIndex = 0;
    public boolean justify = false;

    public int headerFormat = 0;
    public int footerFormat = 0;

    public boolean useEpubPrefs = true;
    public String fontFamily;

    public SharedPreferences prefs = null;



    /**
     * A true flag reads the plain keys and a false flag reads the EN_ keys. Both sets fall back to
     * the same default family name.
     */
    public ReaderPrefs(Context context, boolean useEpubPrefs){
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        this.useEpubPrefs = useEpubPrefs;

        if (this.useEpubPrefs){
            fontSize = prefs.getInt(FONT_SIZE_KEY, -1);
            lineSpace = prefs.getInt(LINE_SPACE_KEY, -1);
            fontFamily = prefs.getString(FONT_FAMILY_KEY, "NazanintarEpub");
        }else{
            fontSize = prefs.getInt(EN_FONT_SIZE_KEY, -1);
            lineSpace = prefs.getInt(EN_LINE_SPACE_KEY, -1);
            fontFamily = prefs.getString(EN_FONT_FAMILY_KEY, "NazanintarEpub");
        }

        // When absent, theme defaults to "Sepia", the ints to 0 and justify to false.
        theme = prefs.getString(THEME_KEY, "Sepia");

        highlightColorIndex = prefs.getInt(HIGHLIGHT_COLOR_INDEX_KEY,0);
        justify = prefs.getBoolean(JUSTIFY_KEY,false);

        headerFormat = prefs.getInt(HEADER_FORMAT_KEY,0);
        footerFormat = prefs.getInt(FOOTER_FORMAT_KEY,0);
    }

    public void setFontFamily(String fontFamily){
        this.fontFamily = fontFamily;
    }

    public void setHighlightColorIndex(int index){
        this.highlightColorIndex = index;
    }

    public String getTheme() {
        return theme;
    }

    public void setFooterFormat(int value){
        this.footerFormat = value;
    }


}
