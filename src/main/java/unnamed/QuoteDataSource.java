package unnamed;

import java.util.List;

/**
 * Where a paged list (BaseListFragment, through AbstractItemAdapter) gets its items. A local source
 * returns each page from getItems; a network source starts a request in loadNextPage and hands the
 * page to its fragment when it arrives. reset starts again from the first page.
 */
public interface QuoteDataSource<T> {
    /** The next page, read synchronously; null (the default) for sources that load asynchronously. */
    default List<T> getItems() {
        return null;
    }

    /** Starts loading the next page; local sources have nothing to start. */
    default void loadNextPage() {
    }

    void reset();

    /** Frees what the source holds; most hold nothing. */
    default void release() {
    }
}
