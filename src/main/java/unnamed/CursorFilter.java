package unnamed;

import android.database.Cursor;
import android.widget.Filter;

/**
 * <p>A filter that runs its queries through a client object and hands the
 * resulting {@link android.database.Cursor} back to that client.</p>
 *
 * <p>An empty result is reported when the query returns no cursor. A new
 * cursor is only handed back when it differs from the client's current one.</p>
 * 
 * @see android.widget.Filter
 */
public class CursorFilter extends Filter {
    /**
     * The object that runs the queries and receives the new cursors.
     */
    interface FilterClient {}

    public FilterClient client;

    public CursorFilter(FilterClient client) {
        this.client = client;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        // resultValue must be a Cursor and client must also be a SearchSuggestionsCallback,
        // otherwise these casts throw ClassCastException.
        return ((SearchSuggestionsCallback) client).convertToString((Cursor) resultValue);
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // runQuery may return null; the results then report a count of 0 and no values.
        Cursor cursor = ((SearchSuggestionsCallback) client).runQuery(constraint);
        FilterResults results = new FilterResults();
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        FilterClient clienBuffer = client;
        Cursor oldCursor = ((SearchCallback) clienBuffer).cursor;
        
        // A null result keeps the current cursor, and the same cursor is never handed back again;
        // only a different, non-null one replaces it.
        if (results.values != null && results.values != oldCursor) {
            ((SearchSuggestionsCallback) clienBuffer).changeCursor((Cursor) results.values);
        }
    }
}
