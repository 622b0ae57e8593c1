package unnamed;

/**
 * Receives the item the user picked from a reader list (a table-of-contents entry, a highlight,
 * a search hit).
 */
public interface HighlightList<T> {

    void onItemSelected(T item);
}
