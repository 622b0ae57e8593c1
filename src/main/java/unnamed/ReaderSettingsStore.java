package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings of the EPUB reader, read at construction from the EPUB_PREF file (the keys of
 * ReaderPrefs). Size, spacing and font name have one key set for right-to-left and one for
 * left-to-right books; EpubReaderActivity writes the values back in onPause.
 */
public class ReaderSettingsStore {

    public static final String PREF_NAME = "EPUB_PREF";

    public static final String KEY_FONT = "THEME";
    public static final String KEY_HIGHLIGHT_COLOR = "HIGHLIGHT_COLOR_INDEX_KEY";
    public static final String KEY_SHOW_PAGE_NUMBER = "SHOW_PAGE_NUMBER_KEY";
    public static final String KEY_TITLE_MODE = "HEADER_FORMAT_KEY";
    public static final String KEY_FOOTER_MODE = "FOOTER_FORMAT_KEY";
    public static final String KEY_FONT_SIZE_RTL = "FONT_SIZE";
    public static final String KEY_LINE_SPACING_RTL = "LINE_SPACE";
    public static final String KEY_FONT_RTL = "FONT_FAMILY";
    public static final String KEY_FONT_SIZE_LTR = "EN_FONT_SIZE";
    public static final String KEY_LINE_SPACING_LTR = "EN_LINE_SPACE";
    public static final String KEY_FONT_LTR = "EN_FONT_FAMILY";

    public static final String DEFAULT_FONT = "NazanintarEpub";
    public static final String DEFAULT_THEME = "Sepia";

    public final SharedPreferences prefs;
    public final boolean rtl;

    /** -1 = not stored yet (the reader picks its default). */
    public int fontSize;
    public int lineSpacing;
    public String fontName;
    public String themeName;
    public int highlightColorIndex;
    public boolean showPageNumber;
    public int titleMode;
    public int footerMode;

    public ReaderSettingsStore(Context context, boolean rtl) {
        this.prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        this.rtl = rtl;
        if (rtl) {
            fontSize = prefs.getInt(KEY_FONT_SIZE_RTL, -1);
            lineSpacing = prefs.getInt(KEY_LINE_SPACING_RTL, -1);
            fontName = prefs.getString(KEY_FONT_RTL, DEFAULT_FONT);
        } else {
            fontSize = prefs.getInt(KEY_FONT_SIZE_LTR, -1);
            lineSpacing = prefs.getInt(KEY_LINE_SPACING_LTR, -1);
            fontName = prefs.getString(KEY_FONT_LTR, DEFAULT_FONT);
        }
        themeName = prefs.getString(KEY_FONT, DEFAULT_THEME);
        highlightColorIndex = prefs.getInt(KEY_HIGHLIGHT_COLOR, 0);
        showPageNumber = prefs.getBoolean(KEY_SHOW_PAGE_NUMBER, true);
        titleMode = prefs.getInt(KEY_TITLE_MODE, 0);
        footerMode = prefs.getInt(KEY_FOOTER_MODE, 0);
    }

    /** The shared look stored under KEY_FONT: the theme name. */
    public String getCurrentFont() {
        return themeName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setHighlightColorIndex(int index) {
        this.highlightColorIndex = index;
    }
}
