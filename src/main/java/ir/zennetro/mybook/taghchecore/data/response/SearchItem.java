/*
 * Models one search suggestion as a Data record (id, category, type), a display value and a
 * selection flag, and isSupportedType checks the type against six type names.
 */
package ir.zennetro.mybook.taghchecore.data.response;

public class SearchItem {

    /**
     * Negative marker values for Data.id, and nothing in this class assigns or checks them.
     */
    public static final int PENDING_DATA_ID = -1;
    public static final int NO_DATA_ID = -2;

    public static final String AUTHOR_TYPE = "Author";
    public static final String PUBLISHER_TYPE = "Publisher";
    public static final String LABEL_TYPE = "Label";
    public static final String BOOK_TYPE = "Book";
    public static final String CATEGORY_TYPE = "Category";
    public static final String AUDIO_BOOK_TYPE = "AudioBook";

    public static class Data {
        public Data(int id, String category, String type) {
            this.id = id;
            this.category = category;
            this.type = type;
        }

        public int id;
        public String category;
        public String type;
    }

    public SearchItem(Data data, String value) {
        this.data = data;
        this.value = value;
    }

    public Data data;
    public String value;
    /**
     * Defaults to false, because neither constructor sets it.
     */
    public boolean selected;

    /**
     * Compares data.type case-insensitively with each type constant, so "book" and "AUDIOBOOK"
     * pass while "Series" fails, and a null data or null type throws NullPointerException.
     */
    public boolean isSupportedType() {
        return (data.type.equalsIgnoreCase(AUTHOR_TYPE) ||
                data.type.equalsIgnoreCase(PUBLISHER_TYPE) ||
                data.type.equalsIgnoreCase(BOOK_TYPE) ||
                data.type.equalsIgnoreCase(LABEL_TYPE) ||
                data.type.equalsIgnoreCase(CATEGORY_TYPE) ||
                data.type.equalsIgnoreCase(AUDIO_BOOK_TYPE));
    }
}
