package unnamed;

import java.util.List;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;
import ir.zennetro.mybook.taghchecore.data.BookWrapper;

/**
 * The reading engine as the EPUB reader activity sees it: opens a book, lays pages out for a text
 * view, moves between pages and search matches, and turns locations into page numbers.
 * Methods taking a view lay the returned page out into that view.
 */
public interface ReaderController {

    void open(String path, String name);

    void release();

    BookWrapper getBook();

    int getChapterCount();

    int getPageCount();

    void setPageSize(int width, int height);

    void setFont(EpubReaderActivity activity, String fontName);

    void setTheme(EpubReaderActivity activity, HighlightTheme theme);

    /** Each returns the new size/spacing value. */
    int increaseFontSize(int current);

    int decreaseFontSize(int current);

    int increaseLineSpacing(int current);

    int decreaseLineSpacing(int current);

    /** Lays out again the page holding location (after a size or font change). */
    PageLocation relayout(PageLocation location, EpubTextView view);

    PageLocation nextLocation(PageLocation location, EpubTextView view);

    PageLocation previousLocation(PageLocation location, EpubTextView view);

    PageLocation locationOf(TocItem item, EpubTextView view);

    /** Location at a fraction (0..1) of the book, without laying it out. */
    PageLocation getLocation(float fraction);

    boolean isAtStart(PageLocation location);

    /** False when the engine would show a different page for this location. */
    boolean isAtPosition(PageLocation location);

    /** 1-based page numbers. */
    int pageNumberOf(PageLocation location);

    int getPageNumber(TextPosition position);

    int getPagePosition(TextPosition position);

    int getTocPosition(TocItem item);

    /** Percent (0..100) of the book read up to location. */
    int progressOf(PageLocation location);

    /** Text of a chapter between two (atom, offset) points. */
    CharSequence getText(int chapterIndex, long startAtomId, int startOffset, long endAtomId, int endOffset,
            boolean withHighlights);

    boolean search(String query);

    String getSearchQuery();

    List<EpubController.SearchHit> getSearchResults();

    boolean hasSearchResults();

    boolean hasNextMatch(PageLocation location);

    boolean hasPreviousMatch(PageLocation location);

    PageLocation nextMatchLocation(PageLocation location, EpubTextView view);

    PageLocation previousMatchLocation(PageLocation location, EpubTextView view);

    void clearSearch();
}
