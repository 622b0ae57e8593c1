package unnamed;

import ir.privazo.native_libs.epub_engine.Epub;

/**
 * A SourceLoader for search: while body holds a query, the engine reads each node with the matches
 * of that query wrapped in "highlight" tags.
 */
public class EpubPageSource extends SourceLoader {

    public Epub reader;

    /** The search query, or null/empty for plain nodes. */
    public String body;

    public EpubPageSource(Epub epub) {
        super(epub);
        this.reader = epub;
    }

    @Override
    public NativeObject2 read(String href, long atomId) {
        if (body == null || body.isEmpty()) {
            return super.read(href, atomId);
        }
        return reader.readPage(href, atomId, body);
    }
}
