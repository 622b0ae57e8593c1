package unnamed;

/**
 * Page numbers for reader list rows: of a table-of-contents entry and of a text position.
 */
public interface HighlightSource {

    int getTocPosition(TocItem item);

    int getPagePosition(TextPosition textPosition);
}
