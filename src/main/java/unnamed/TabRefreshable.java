package unnamed;

/**
 * A tab of the library page that reloads with the page's sort: field, order and the time of the
 * last refresh request (repeats of one request are ignored by the tab).
 */
public interface TabRefreshable {
    void refresh(int field, boolean ascending, long time);
}
