package unnamed;

/**
 * Told by the reading engine around each page it lays out into a view: beforePageShown runs before
 * the view gets the page text, afterPageShown once it has it.
 */
public interface ReaderEngineListener {

    void beforePageShown(EpubTextView page, PageLocation location);

    void afterPageShown(EpubTextView page, PageLocation location);
}
