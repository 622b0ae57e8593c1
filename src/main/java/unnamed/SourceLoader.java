package unnamed;

import ir.privazo.native_libs.epub_engine.Epub;

/**
 * Reads the book's nodes from the engine as HighlightedText: one block of a chapter (paragraph,
 * heading, image...) with its styled runs and the atom ids of the blocks before and after it.
 */
public class SourceLoader {

    public Epub document;

    public SourceLoader(Epub document) {
        this.document = document;
    }

    /** Markup of one node as the engine gives it; the caller disposes it. */
    public NativeObject2 read(String href, long atomId) {
        return document.getNode(href, atomId);
    }

    /** True for the ids the engine uses for "no node": -1, its unsigned 32-bit form and 0. */
    public static boolean isNone(long atomId) {
        return atomId <= 0 || atomId == 0xffffffffL;
    }

    /** First atom of a chapter. */
    public long chapterStart(String href) {
        ResourceEntry start = document.chapterStart(href);
        try {
            return start.getValue();
        } finally {
            start.release();
        }
    }

    /** The block at atomId of a chapter; a "none" id stands for the chapter start. */
    public HighlightedText nodeAt(int chapterIndex, long atomId) {
        return nodeAt(document.getChapterUri(chapterIndex), chapterIndex, atomId);
    }

    public HighlightedText nodeAt(String href, int chapterIndex, long atomId) {
        if (isNone(atomId)) {
            atomId = chapterStart(href);
        }
        NativeObject2 markup = read(href, atomId);
        try {
            return new HighlightedText(markup, href, chapterIndex, atomId);
        } finally {
            markup.dispose();
        }
    }

    public HighlightedText firstNodeOf(String href, int chapterIndex) {
        return nodeAt(href, chapterIndex, -1);
    }

    /** The block a link ("chapter.html#anchor" or "chapter.html") points at. */
    public HighlightedText findByAnchor(String link) {
        String[] parts = link.split("#");
        int chapterIndex = document.chapterIndexOf(parts[0]);
        long atomId = parts.length > 1 ? document.anchorAtomId(parts[0], parts[1]) : -1;
        return nodeAt(parts[0], chapterIndex, atomId);
    }
}
