/*
 * Describes one content box: a layout type, a destination code, and the data that destination uses
 * (books, filters, url, essay, comment or quote). cacheUiProperties must run before
 * backgroundColor, backgroundImageUrl or the has-flags are read, since until then they keep their
 * defaults. getEcommerceId in turn reads backgroundImageUrl. getAnalyticLabel and getEcommerceId
 * turn the destination into tracking strings. serialize and deserialize pass the whole object
 * through a Bundle under BUNDLE_KEY.
 */
package ir.zennetro.mybook.taghchecore.data.netobject;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import ir.zennetro.mybook.taghchecore.data.BookWrapper;

import java.io.Serializable;

import unnamed.AppUtils;

public class BooksBoxesWrapper implements Serializable {
    public static final long serialVersionUID = 8269258456182650725L;
    public static final String BUNDLE_KEY = "ir.zennetro.mybook.BOOK_BOXES_WRAPPER";

    /**
     * Destination codes matched in the switch statements below. DESTINATION_MAP matches no case in
     * either method, so it yields a null label and an empty id apart from any background suffix.
     */
    public static final int DESTINATIN_NO_WHERE = 0;
    public static final int DESTINATIN_OPEN_FIRST_BOOK = 1;
    public static final int DESTINATIN_GET_EVERY_THING = 2;
    public static final int DESTINATIN_URL = 3;
    public static final int DESTINATIN_ESSAY = 4;
    public static final int DESTINATIN_GET_FILTERED_COMMENT = 5;
    public static final int DESTINATIN_COMMENT = 6;
    public static final int DESTINATION_QUOTE = 7;
    public static final int DESTINATION_INTERNAL_URL = 8;
    public static final int DESTINATION_MAP = 9;
    public static final int DESTINATION_SUBSCRIPTION = 999;


    public int type;
    public int destination;
    public String title;
    public String url;
    public int uiDataValue = 0;
    public String videoUrl;
    public StructuredText[] backgroundText;
    public int backgroundColor = 0;
    /**
     * "nothing" marks the absence of a background image; getBackgroundImageName treats it, in any
     * letter case, like null.
     */
    public String backgroundImageUrl = "nothing";
    public String backgroundImageValue = "nothing";
    public boolean hasAnyBackground = false;
    public boolean hasImageBackground = false;
    public BookWrapper[] books;
    public FilterListWrapper filters;
    public CommentWrapper comment;
    public QuoteWrapper quote;
    public StructuredText[] essay;
    public BackgroundWrapper[] backgrounds;

    public int order;
    public int bannerId = -1;

    public BooksBoxesWrapper() {
    }

    public BooksBoxesWrapper(int type) {
        this.type = type;
    }

    /**
     * Reads back the object stored by serialize. A missing key gives null, and an object of
     * another class throws ClassCastException.
     */
    public static BooksBoxesWrapper deserialize(Bundle bundle) {
        return (BooksBoxesWrapper) bundle.get(BUNDLE_KEY);
    }

    public Bundle serialize(Bundle out) {
        out.putSerializable(BUNDLE_KEY, this);
        return out;
    }

    /**
     * Walks backgrounds in array order, so among entries of the same kind the last one wins. A
     * colour entry and an image entry can both apply. The flags are only ever set to true here,
     * never cleared, so a later call with fewer backgrounds keeps earlier results.
     */
    public void cacheUiProperties(int imageSize) {
        if (backgrounds != null)
            for (BackgroundWrapper background : backgrounds) {
                switch (background.type) {
                    case BackgroundWrapper.BACKGROUND_NONE:
                        break;
                    case BackgroundWrapper.BACKGROUND_COLOR:
                        hasAnyBackground = true;
                        backgroundColor = background.parseColor(background.value);
                        break;
                    case BackgroundWrapper.BACKGROUND_IMAGE:
                        hasImageBackground = true;
                        hasAnyBackground = true;
                        backgroundImageValue = background.value;
                        if (isImageBackgroundExistInResource(backgroundImageValue))
                            backgroundImageUrl = background.imgUri;
                        else
                            backgroundImageUrl = AppUtils.buildImageUrl(background.imgUri, 0, imageSize);
                        break;
                }
            }
    }

    /**
     * Looks up a drawable by name in the app package; Resources.getIdentifier returns 0 when none
     * exists.
     */
    public int getImageBackgroundResourceId(Context context, String value) {
        return context.getResources()
                .getIdentifier(value, "drawable", context.getPackageName());
    }

    public boolean isImageBackgroundExistInResource(String value) {
        return (AppUtils.isNullOrEmpty(value) ? false : value.startsWith("res://"));
    }

    /**
     * Scans backgrounds directly, so it answers correctly even before cacheUiProperties has set
     * the field of the same name.
     */
    public boolean hasImageBackground() {
        if (backgrounds != null)
            for (BackgroundWrapper background : backgrounds) {
                if (background.type == BackgroundWrapper.BACKGROUND_IMAGE)
                    return true;
            }
        return false;
    }

    /**
     * Returns null whenever no case assigns a value. That covers destinations without a case
     * (comment, quote, internal url, map and unknown codes), an empty books or essay array, and
     * missing filters. For the filter destinations, the filters string wins over the query filter
     * string.
     */
    public String getAnalyticLabel() {
        String type = null;

        switch (destination) {
            case DESTINATIN_NO_WHERE:
                type = "";
                break;
            case DESTINATIN_OPEN_FIRST_BOOK:
                if (books != null && books.length != 0) {
                    type = books[0].getTitle();
                }
                break;
            case DESTINATIN_GET_EVERY_THING:
            case DESTINATIN_GET_FILTERED_COMMENT:
                if (filters != null) {
                    if (!AppUtils.isNullOrEmpty(filters.getFiltersString()))
                        type = filters.getFiltersString();
                    else if (!AppUtils.isNullOrEmpty(filters.getQueryFilterString()))
                        type = filters.getQueryFilterString();
                }
                break;
            case DESTINATIN_URL:
                type = url;
                break;
            case DESTINATIN_ESSAY:
                if (essay != null && essay.length != 0) {
                    type = essay[0].getText();
                }
                break;
            case DESTINATION_SUBSCRIPTION:
                // Fixed label for the subscription destination.
                type = "\u062b\u0628\u062a \u0646\u0627\u0645 \u062f\u0631 \u06a9\u062a\u0627\u0628\u062e\u0627\u0646\u0647 \u0647\u0645\u06af\u0627\u0646\u06cc";
                break;
        }

        return type;
    }

    /**
     * Builds a pipe-separated id: a prefix for the destination, a target detail where one exists,
     * then the background image name. Destination 2 whose first filter has type 3 and id 15 gives
     * bookList|3:15. With a background image whose last path segment is bg.png, it becomes
     * bookList|3:15|bg.png. Unknown destinations start from the empty string.
     */
    public String getEcommerceId() {
        String id = "";
        switch (destination) {
            case DESTINATIN_NO_WHERE:
                id = "noWhere";
                break;
            case DESTINATIN_OPEN_FIRST_BOOK:
                id = "book|";
                if (books != null && books.length != 0) {
                    id += books[0].getId();
                }
                break;
            case DESTINATIN_GET_EVERY_THING:
                id = "bookList|";
                if (filters != null && filters.list != null && filters.list.size() != 0) {
                    id += filters.list.get(0).type + ":" + filters.list.get(0).id;
                }
                break;
            case DESTINATIN_GET_FILTERED_COMMENT:
                id = "filteredComment";
                break;
            case DESTINATIN_URL:
                id = "url|" + url;
                break;
            case DESTINATION_INTERNAL_URL:
                id = "internalUrl|" + url;
                break;
            case DESTINATIN_ESSAY:
                id = "essay";
                break;
            case DESTINATIN_COMMENT:
                id = "comment";
                break;
            case DESTINATION_QUOTE:
                id = "quote";
                break;
            case DESTINATION_SUBSCRIPTION:
                id = "subscription";
                break;
        }
        String bgName = getBackgroundImageName();
        id = bgName == null ? id : id + "|" + bgName;
        return id;
    }

    /**
     * Returns null when there is no image or the parsed URI has no last path segment, so no suffix
     * is added. A parse exception returns the empty string instead, which makes getEcommerceId
     * append a bare |.
     */
    private String getBackgroundImageName() {
        if (backgroundImageUrl == null || backgroundImageUrl.equalsIgnoreCase("nothing")) return null;
        try {
            Uri pathUri = Uri.parse(backgroundImageUrl);
            String lastSegment = pathUri.getLastPathSegment();
            return lastSegment;
        } catch (Exception e) {
            return "";
        }
    }

}
