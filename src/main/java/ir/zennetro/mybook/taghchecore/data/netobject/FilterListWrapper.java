package ir.zennetro.mybook.taghchecore.data.netobject;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The filter items of a book or comment list. It goes to GET /everyThing as Gson JSON
 * ({"list":[{type,id,tag}]}), so list is the only serialised field. Type 5 is the free-text
 * query, whose text is the item's tag.
 */
public class FilterListWrapper implements Serializable {
    public static final long serialVersionUID = 1L;

    public static final int TYPE_CATEGORY = 1;
    public static final int TYPE_AUTHOR = 2;
    public static final int TYPE_PUBLISHER = 3;
    public static final int TYPE_TRANSLATOR = 4;
    public static final int TYPE_QUERY = 5;
    public static final int TYPE_KIND = 6;
    public static final int TYPE_PRICE = 7;

    public List<FilterItemWrapper> list = new ArrayList<>();

    /** Adds an item, or replaces the tag and id of the item of the same type and id. */
    public void addItem(int type, int id, String tag) {
        if (list == null)
            list = new ArrayList<>();
        for (FilterItemWrapper item : list) {
            if (item.type == type && item.id == id) {
                item.tag = tag;
                return;
            }
        }
        list.add(new FilterItemWrapper(type, id, tag));
    }

    /** Copies the items of other (null adds nothing); the items themselves are shared. */
    public void addAll(FilterListWrapper other) {
        if (other == null || other.list == null)
            return;
        for (FilterItemWrapper item : other.list)
            addItem(item.type, item.id, item.tag);
    }

    /** Sets the text query, keeping a single query item. */
    public void addOrUpdateQueryFilter(String query) {
        if (list == null)
            list = new ArrayList<>();
        for (FilterItemWrapper item : list) {
            if (item.type == TYPE_QUERY) {
                item.tag = query;
                return;
            }
        }
        list.add(new FilterItemWrapper(TYPE_QUERY, 0, query));
    }

    /** The text of the query item, or null when there is none. */
    public String getQueryFilterString() {
        if (list != null)
            for (FilterItemWrapper item : list)
                if (item.type == TYPE_QUERY)
                    return item.tag;
        return null;
    }

    /** The tags of every other item with a tag, joined with " - "; "" when there are none. */
    public String getFiltersString() {
        StringBuilder builder = new StringBuilder();
        if (list != null)
            for (FilterItemWrapper item : list) {
                if (item.type == TYPE_QUERY || item.tag == null || item.tag.trim().length() == 0)
                    continue;
                if (builder.length() > 0)
                    builder.append(" - ");
                builder.append(item.tag);
            }
        return builder.toString();
    }

    /** True when some item has this type. */
    public boolean isFilterAvailable(int type) {
        if (list != null)
            for (FilterItemWrapper item : list)
                if (item.type == type)
                    return true;
        return false;
    }

    /** The label of a filter type, as shown before its value (e.g. "author: ..."). */
    public String getFilterTag(int type, Context context) {
        switch (type) {
            case TYPE_CATEGORY:
                return "\u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc";
            case TYPE_AUTHOR:
                return "\u0646\u0648\u06cc\u0633\u0646\u062f\u0647";
            case TYPE_PUBLISHER:
                return "\u0646\u0627\u0634\u0631";
            case TYPE_TRANSLATOR:
                return "\u0645\u062a\u0631\u062c\u0645";
            case TYPE_QUERY:
                return "\u062c\u0633\u062a\u062c\u0648";
            case TYPE_KIND:
                return "\u0646\u0648\u0639";
            case TYPE_PRICE:
                return "\u0642\u06cc\u0645\u062a";
            default:
                return "\u0641\u06cc\u0644\u062a\u0631";
        }
    }
}
