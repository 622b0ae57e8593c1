package unnamed;

import android.content.Context;

import java.util.List;

/**
 * The reading engine as the EPUB reader activity sees it: opens a book, lays pages out for a text
 * view, moves between pages and search matches, and turns locations into page numbers.
 * Methods taking a view lay the returned page out into that view.
 */
public interface ReaderController {

    void open(String path, String name);

    void release();

    int getChapterCount();

    int getTotalPages();

    void setPageSize(int width, int height);

    void setFont(Context context, String fontName);

    void setTheme(Context context, HighlightTheme theme);

    /** Each moves by step and returns the new size/spacing value. */
    int increaseFontSize(int step);

    int decreaseFontSize(int step);

    int increaseLineSpacing(int step);

    int decreaseLineSpacing(int step);

    /** Lays out again the page holding location (after a size or font change). */
    PageLocation showPosition(PageLocation location, EpubTextView view);

    PageLocation nextLocation(PageLocation location, EpubTextView view);

    PageLocation previousLocation(PageLocation location, EpubTextView view);

    PageLocation locationOf(TocItem item, EpubTextView view);

    /** Location at a fraction (0..1) of the book, laid out into view. */
    PageLocation goToFractionAt(float fraction, EpubTextView view);

    /** The page starting one line further on / back, laid out into view. */
    PageLocation moveLineForward(PageLocation location, EpubTextView view);

    PageLocation moveLineBackward(PageLocation location, EpubTextView view);

    /** Start of the chapter holding the anchor (href with or without #fragment). */
    PageLocation positionOfAnchor(String anchor);

    /** Styled text of the footnote an anchor points to. */
    CharSequence getChapterText(String anchor);

    /** Location at a fraction (0..1) of the book, without laying it out. */
    PageLocation getLocation(float fraction);

    /** True at the first page of the book. */
    boolean isBeforeChapterEnd(PageLocation location);

    boolean isLastPage(PageLocation location);

    boolean isChapterEnd(PageLocation location);

    /** True when the page can still move one line forward. */
    boolean isStartOfPage(PageLocation location);

    /** True at the very start of the book. */
    boolean isAtLineStart(PageLocation location);

    /** 1-based page numbers. */
    int pageNumberOf(PageLocation location);

    int pageOfLocation(TextPosition position);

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
