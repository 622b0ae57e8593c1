/*
 * Drives paging, searching and display settings for an EPUB book opened through the native Epub
 * engine, and reacts to link, image and highlight taps posted on the default EventBus. open loads
 * the book, builds the table-of-contents tree and sizes the per-chapter caches. The first
 * showPosition call then creates the paginator and layout builder from the view's paint, measures
 * a sample page and computes the page total. Page numbers are estimates from chapter character
 * lengths divided by characters per page, while the pages shown come from EpubPaginator. Search
 * hits are kept in searchResults, and the searching flag gates match navigation, which throws when
 * no search is active.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;
import ir.privazo.native_libs.epub_engine.Epub;
import ir.privazo.native_libs.native_libsJNI;
import ir.privazo.partial_reader.link.ClickableSpanEvent;
import ir.privazo.privazo_epub.highlight.HighlightClickedEvent;

import java.util.ArrayList;
import java.util.List;

public class EpubController implements ReaderController {

    /**
     * One SearchHit per distinct atom position returned by the engine, in engine order;
     * findNextMatch and findPreviousMatch scan it in list order and take the first entry past the
     * current position.
     */
    public List<SearchHit> searchResults;

    public String searchQuery;

    /**
     * Starts at 300 and is replaced by computeTotalPages on every showPosition call; getLocation,
     * progressOf and pageNumberOf read it, so values before the first showPosition use the
     * starting figure.
     */
    public int totalPages = 300;

    public Epub epub;

    public String cacheDir;

    public ReaderEngineListener readerHost;

    public TextStyle settings;

    /**
     * Metrics used by every page estimate; showPosition replaces them with the result of measuring
     * sampleText on the real page before recomputing totalPages.
     */
    public PageMetrics pageMetrics = new PageMetrics(10, 30);

    /**
     * Created on the first showPosition call; most other methods cast and use it without a null
     * check, so showPosition must run before navigation, search or chapter-text calls. Only
     * getText guards against null.
     */
    public EpubPaginator pager;

    /**
     * Created together with pager in showPosition; search and clearSearch dereference it.
     */
    public TextLayoutBuilder searcher;

    /**
     * Per-chapter cache of the engine's chapter value, sized to the spine in open; a stored 0
     * means not loaded yet, so a chapter whose value really is 0 is queried again on every call.
     */
    public long[] pageOffsets;

    /**
     * Per-chapter cache of the native line count, filled at the same time as pageOffsets and read
     * only when the matching pageOffsets entry is non-zero.
     */
    public int[] pageLineCounts;

    public boolean searching = false;

    /**
     * Localized sample text, Persian when settings.rtl is set and English otherwise, chosen once
     * when pager is created and measured on every showPosition to get characters per line and
     * page.
     */
    public String sampleText;

    /**
     * The two padding arguments are stored as the page width and height in settings. epub stays
     * null until open is called, so no method reading it may run before open.
     */
    public EpubController(ReaderEngineListener readerHost, String cacheDir, TextStyle settings, int paddingH, int paddingV) {
        epub = null;
        this.readerHost = readerHost;
        this.cacheDir = cacheDir;
        this.settings = settings;
        searchResults = new ArrayList<>();
        this.settings.pageWidth = paddingH;
        this.settings.pageHeight = paddingV;
        // Registering lets the default bus deliver ClickableSpanEvent and HighlightClickedEvent to
        // the onEvent methods; release unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public PageLocation goToFractionAt(float fraction, EpubTextView pageView) {
        // Turns a fraction of the book into an estimated position and displays it through
        // showPosition.
        return showPosition(getLocation(fraction), pageView);
    }

    @Override
    public PageLocation getLocation(float fraction) {
        // The fraction is scaled to a page number. Example: with 300 pages, 0.5 gives page 150;
        // with chapters of 100 and 80 pages, chapter 0 fails the test (0 + 100 < 150) and chapter
        // 1 passes (100 + 80 >= 150), leaving current_page at 100.
        int pos = (int) (getTotalPages() * fraction);
        int chapter_count = (int) epub.getSpine().size();
        int current_page = 0;
        int ppc = 1;
        int chapter = 0;
        for (; chapter < chapter_count; chapter++) {
            ppc = pageLineCount(chapter);
            // The >= keeps a page that falls exactly on a chapter's last page inside that chapter
            // instead of moving to the next one.
            if (current_page + ppc >= pos) {
                break;
            }
            current_page += ppc;
        }
        TextPosition p = null;
        // A chapter estimated at one page is addressed by its start, atom 0, without asking the
        // engine.
        if (ppc == 1) {
            p = new TextPosition(chapter, 0, 0);
        } else {
            // The fraction within the chapter is (pos - current_page) / ppc; in the example above
            // that is (150 - 100) / 80 = 0.625, and the engine returns the atom found at that
            // fraction for the current characters per line.
            ResourceEntry c = epub.locateFraction(epub.getChapterUri(chapter), (float) (pos - current_page) / ppc,
                    pageMetrics.charsPerLine());
            p = new TextPosition(chapter, c.getValue(), 0);
        }
        return new PageLocation(p.major, p.timestamp, p.minor);
    }

    /**
     * Estimated page count of all chapters before the given one. Example: chapter pages 3, 5 and 4
     * give pagesBefore(2) = 8.
     */
    public final int pagesBefore(int chapter) {
        int pageCount = 0;
        for (int i = 0; i < chapter; i++) {
            pageCount += pageLineCount(i);
        }
        return pageCount;
    }

    /**
     * Estimated page count of one chapter: its text length divided by characters per page, rounded
     * up. Example: 2500 characters at 1000 per page gives ceil(2.5) = 3; a chapter of length 0
     * gives 0.
     */
    public final int pageLineCount(int chapterNum) {
        float pageFloatCount = ((float) pageTextLength(chapterNum)) / (float) pageMetrics.charsPerPage();
        return (int) Math.ceil(pageFloatCount);
    }

    @Override
    public int pageOfLocation(TextPosition position) {
        // Timestamp 0 stands for the chapter's start and is replaced by the engine's start atom
        // for that chapter.
        long charatomId = position.timestamp;
        String chapterUri = epub.getChapterUri(position.major);
        if (charatomId == 0) {
            charatomId = epub.chapterStart(chapterUri).getValue();
        }
        int chapter = position.major;
        long chaptersOfset = 0;
        // Sums the estimated lengths of all earlier chapters, which is then subtracted from the
        // engine's offset of the atom plus the position's minor offset.
        for (int i = 0; i < chapter; i++) {
            chaptersOfset += pageTextLength(i);
        }
        chaptersOfset = epub.charOffsetOf(epub.getChapterUri(position.major), charatomId, pageMetrics.charsPerLine())
                + position.minor - chaptersOfset;
        // A combined value of 0 is raised to 1 so that ceil gives 1 and the chapter's first
        // position maps to the chapter's first page, not the previous chapter's last one.
        if (chaptersOfset == 0) {
            chaptersOfset++;
        }
        // Example: 5 pages before the chapter, a value of 1500 and 1000 characters per page give 5
        // + ceil(1.5) = 7; any result below 1 is clamped to page 1.
        int page = pagesBefore(position.major) + (int) Math.ceil((float) chaptersOfset / pageMetrics.charsPerPage());
        return page <= 0 ? 1 : page;
    }

    /**
     * Text length of a chapter in characters, counting each line break as a full line of characters.
     * The native values are cached per chapter.
     */
    public final long pageTextLength(int chapterNumber) {
        long ozet = 0;
        int lineCount = 0;
        // The raw values are cached, not the final length, so a later change of charsPerLine still
        // changes the result without asking the engine again.
        if (pageOffsets[chapterNumber] == 0) {
            String uri = epub.getChapterUri(chapterNumber);
            ResourceEntry c = epub.getChapterInfo(uri);
            ozet = c.getValue();
            // The native value is taken from the chapter info object and stored as the chapter's
            // line count.
            lineCount = (int) native_libsJNI.Fe08f088290ed9fa474c7d4b9c475d62b(c.nativePointer, c);
            pageOffsets[chapterNumber] = ozet;
            pageLineCounts[chapterNumber] = lineCount;
        } else {
            ozet = pageOffsets[chapterNumber];
            lineCount = pageLineCounts[chapterNumber];
        }
        // Example: 5000 characters and 40 lines at 30 characters per line give 5000 + 30 * 40 =
        // 6200.
        long length = ozet + pageMetrics.charsPerLine() * lineCount;
        return length;
    }

    @Override
    public PageLocation locationOf(TocItem chapterNode, EpubTextView pageView) {
        // Resolves the table-of-contents entry to a position and displays it.
        return showPosition(positionOfChapter(chapterNode), pageView);
    }

    /**
     * Splits the entry's href at '#'; with a fragment the start atom is the anchor's atom, without
     * one it is the chapter's start atom. The chapter index comes from the part before '#'.
     * Epub.instance is the same engine open stores in epub.
     */
    public PageLocation positionOfChapter(TocItem chapterNode) {
        String[] uri_tokens = chapterNode.href.split("#");
        Epub document = Epub.instance;
        long atomId = uri_tokens.length > 1 ? document.anchorAtomId(uri_tokens[0], uri_tokens[1])
                : document.chapterStart(uri_tokens[0]).getValue();
        PageLocation np = new PageLocation(Epub.instance.chapterIndexOf(uri_tokens[0]));
        np.start.timestamp = atomId;
        return np;
    }

    @Override
    public PageLocation showPosition(PageLocation position, EpubTextView pageView) {
        if (pager == null) {
            pager = new EpubPaginator(epub, pageView.getPaint(), settings);
            // An active search is handed to the new paginator so its pages mark the matches.
            if (hasSearchResults()) {
                ((EpubPaginator) pager).setSearchQuery(searchQuery);
            }
            if (settings.rtl) {
                sampleText = pageView.getContext().getResources().getString(StringRes.page_sample_text_persian);
            } else {
                sampleText = pageView.getContext().getResources().getString(StringRes.page_sample_text_english);
            }

        }
        if (searcher == null) {
            searcher = new TextLayoutBuilder(epub, pageView.getPaint(), settings);
            if (hasSearchResults()) {
                searcher.setSource(searchQuery);
            }
        }
        // The new metrics feed computeTotalPages right away; since pageTextLength applies
        // charsPerLine when read, the cached chapter values still give updated totals.
        pageMetrics = ((EpubPaginator) pager).measurePage(sampleText);
        totalPages = computeTotalPages();
        StringUtils.of("chars per page: ").append(pageMetrics.charsPerPage()).append(", allPageCount: ")
                .append(totalPages).toString();
        long timebegin= System.currentTimeMillis();
        PageLocation pageInfo = ((EpubPaginator) pager).pageAt(position.start);
        ((ReaderCallback) readerHost).beforePageShown(pageView, pageInfo);
        pageView.setContent(pageInfo.text);
        long timeend = System.currentTimeMillis();
        String startString = "time current:";
        StringUtils.of(startString).append(timeend - timebegin).toString();
        ((ReaderCallback) readerHost).afterPageShown(pageView, pageInfo);
        return pageInfo;
    }

    @Override
    public CharSequence getChapterText(String chapterUri) {
        EpubPaginator paginator = (EpubPaginator) pager;
        SourceLoader source = paginator.nodeSource;
        HighlightedText node = source.findByAnchor(chapterUri);
        long atomId;
        if (source.document.getTagName(node.source, node.getStartOffset()).equals("dl")) {
            Event children = source.document.getChildren(node.source, node.getStartOffset());
            if (native_libsJNI.F20c4fd0db3d8343bdb115ad8bf1acaad(children.nativePointer, children) > 1L) {
                atomId = native_libsJNI.F73d73b587f776c3281dcd28116a85ebf(children.nativePointer, children, 1);
            } else {
                atomId = -1L;
            }
        } else {
            atomId = source.document.getFirstChild(node.source, node.getStartOffset());
        }
        // the native engine reports a missing node as -1 or as its unsigned 32-bit form
        if (atomId == 4294967295L || atomId == -1L) {
            // With no usable node, the search moves to the first node of the next chapter, taking
            // its start if it is a dd element, otherwise walking its siblings.
            node = source.firstNodeOf(source.document.getChapterUri(node.index + 1), node.index + 1);
            if (!source.document.getTagName(node.source, node.getStartOffset()).equals("dd")) {
                atomId = source.document.getNextSibling(node.source, node.getStartOffset());
                String tag = source.document.getTagName(node.source, atomId);
                // Stops at the first dd sibling, or when there is no next sibling, in which case
                // atomId keeps the last sibling reached. The tag of the next sibling is read
                // before the end check.
                while (!tag.equals("dd")) {
                    long next = source.document.getNextSibling(node.source, atomId);
                    tag = source.document.getTagName(node.source, next);
                    if (next == 4294967295L || next == -1L) {
                        break;
                    }
                    atomId = next;
                }
            } else {
                atomId = node.getStartOffset();
            }
        }
        NativeObject2 nodeHandle = source.document.getNode(node.source, atomId);
        HighlightedText target = new HighlightedText(nodeHandle, node.source, node.index, atomId);
        LayoutEngine factory = paginator.blockBuilder;
        TextStyle style = paginator.style;
        LayoutEngine builder = factory;
        // The block is built with the paginator's style, or the builder's default when that style
        // is null.
        SpannableLayoutHolder block = builder.build(target, style == null ? builder.defaultStyle : style);
        if (!block.isImage()) {
            // Leading newlines and spaces are cut one character at a time so the tooltip starts
            // with content; image blocks are left as they are.
            while (block.spannable.charAt(0) == '\n' || block.spannable.charAt(0) == ' ') {
                Spannable text = block.spannable;
                block.spannable = (Spannable) text.subSequence(1, text.length());
            }
        }
        return paginator.styledText(block, 0, block.spannable.length());
    }

    @Override
    public PageLocation positionOfAnchor(String anchor) {
        HighlightedText node = ((EpubPaginator) pager).nodeSource.findByAnchor(anchor);
        PageLocation pageInfo = new PageLocation(node.index);
        pageInfo.start.timestamp = node.getStartOffset();
        pageInfo.start.minor = 0;
        return pageInfo;
    }

    @Override
    public int getTocPosition(TocItem chapterNode) {
        // One-based estimated page of the chapter's start. Example: 8 pages in earlier chapters
        // gives page 9.
        return pagesBefore(positionOfChapter(chapterNode).chapterIndex) + 1;
    }

    /**
     * Sum of all chapter estimates. open ignores its return value; the call there fills
     * pageOffsets and pageLineCounts for every chapter.
     */
    public final int computeTotalPages() {
        int chapterCount = (int) epub.getSpine().size();
        int pageCount = 0;
        for (int i = 0; i < chapterCount; i++) {
            pageCount += pageLineCount(i);
        }
        return pageCount;
    }

    @Override
    public PageLocation nextLocation(PageLocation pageInfo, EpubTextView pageView) {
        long timebegin= System.currentTimeMillis();
        pageInfo = ((EpubPaginator) pager).nextPage(pageInfo);
        ((ReaderCallback) readerHost).beforePageShown(pageView, pageInfo);
        pageView.setContent(pageInfo.text);
        long timeend = System.currentTimeMillis();
        String startString = "time next:";
        StringUtils.of(startString).append(timeend - timebegin).toString();
        ((ReaderCallback) readerHost).afterPageShown(pageView, pageInfo);
        return pageInfo;
    }

    @Override
    public PageLocation moveLineForward(PageLocation pageInfo, EpubTextView pageView) {
        long timebegin= System.currentTimeMillis();
        EpubPaginator paginator = (EpubPaginator) pager;
        if (paginator.canMoveLineForward(pageInfo)) {
            SpannableLayoutHolder b = pageInfo.startBlock();
            TextPosition pos = pageInfo.start;
            int line = b.layout.getLineForOffset(pos.minor);
            int lineStart = b.layout.getLineEnd(line);
            if (b.isImage()) {
                lineStart = b.spannable.length();
            }
            pageInfo = paginator.pageFromBlock(new TextPosition(pos.major, pos.timestamp, lineStart), b, false);
        }
        ((ReaderCallback) readerHost).beforePageShown(pageView, pageInfo);
        pageView.setContent(pageInfo.text);
        long timeend = System.currentTimeMillis();
        String startString = "time line forwarding:";
        StringUtils.of(startString).append(timeend - timebegin).toString();
        ((ReaderCallback) readerHost).afterPageShown(pageView, pageInfo);
        return pageInfo;
    }

    @Override
    public PageLocation previousLocation(PageLocation pageInfo, EpubTextView pageView) {
        long timebegin= System.currentTimeMillis();
        pageInfo = ((EpubPaginator) pager).previousPage(pageInfo);
        ((ReaderCallback) readerHost).beforePageShown(pageView, pageInfo);
        pageView.setContent(pageInfo.text);
        long timeend = System.currentTimeMillis();
        String startString = "time prev:";
        StringUtils.of(startString).append(timeend - timebegin).toString();
        ((ReaderCallback) readerHost).afterPageShown(pageView, pageInfo);
        return pageInfo;
    }

    @Override
    public PageLocation moveLineBackward(PageLocation pageInfo, EpubTextView pageView) {
        long timebegin= System.currentTimeMillis();
        EpubPaginator paginator = (EpubPaginator) pager;
        if (!paginator.isAtBookStart(pageInfo)) {
            SpannableLayoutHolder up = pageInfo.startBlock();
            TextPosition pos = pageInfo.start;
            int line = up.layout.getLineForOffset(pos.minor);
            boolean nextLevel = false;
            // At the very end of a block, getLineForOffset gives the last line, so adding 1 makes
            // line - 1 below select that last line.
            if (pos.minor == up.spannable.length() && pos.minor > 0) {
                line += 1;
            } else if (line == 0) {
                // first line of the block: continue from the last line of the previous block
                up = paginator.blockBuilder.previousBlock(up);
                if (up != null) {
                    // With line set to the previous block's line count, line - 1 selects that
                    // block's last line; nextLevel tells pageFromBlock the start came from the
                    // previous block.
                    line = up.layout.getLineCount();
                    nextLevel = true;
                }
            }
            if (up != null) {
                int lineStart = up.layout.getLineStart(line - 1);
                if (up.isImage()) {
                    lineStart = 0;
                }
                pageInfo = paginator.pageFromBlock(new TextPosition(up.source.index, up.nativeHandle, lineStart), up,
                        nextLevel);
            }
        }
        ((ReaderCallback) readerHost).beforePageShown(pageView, pageInfo);
        pageView.setContent(pageInfo.text);
        long timeend = System.currentTimeMillis();
        String startString = "time line backwarding:";
        StringUtils.of(startString).append(timeend - timebegin).toString();
        ((ReaderCallback) readerHost).afterPageShown(pageView, pageInfo);
        return pageInfo;
    }

    @Override
    public PageLocation nextMatchLocation(PageLocation pageInfo, EpubTextView pageView) {
        if (!searching) {
            throw new IllegalStateException("EpubController is not in search state.");
        }
        TextPosition pos = findNextMatch(pageInfo);
        if (pos == null) {
            return pageInfo;
        }
        if (pos.minor == -1) {
            PageLocation nextPageInfo = ((EpubPaginator) pager).pageAt(pos);
            int i = 0;
            int matched = -1;
            // Stops at the first block that yields a match; since the for statement increments i
            // after that block, the matching block is i - 1 below.
            for (; i < nextPageInfo.layouts.size() && matched == -1; i++) {
                if (i == 0) {
                    // The first block is searched from one before the page's start offset and the
                    // others from -1; only the last block's result is limited to offsets before
                    // the page's end offset.
                    matched = nextPageInfo.layouts.get(i).source.getNextHighlightStart(nextPageInfo.start.minor - 1);
                } else if (i == nextPageInfo.layouts.size() - 1) {
                    // the first match of the last block that starts before the page end
                    matched = nextPageInfo.layouts.get(i).source.getNextHighlightStart(-1);
                    matched = matched < nextPageInfo.end.minor ? matched : -1;
                } else if (nextPageInfo.layouts.get(i).source.hasHighlight) {
                    // Blocks between the first and the last are searched only when they are marked
                    // as having a highlight.
                    matched = nextPageInfo.layouts.get(i).source.getNextHighlightStart(-1);
                }
            }
            if (matched == -1) {
                pos = null;
            } else {
                pos = new TextPosition(nextPageInfo.chapterIndex, nextPageInfo.layouts.get(i - 1).nativeHandle, matched);
            }
        }
        return showPosition(new PageLocation(pos.major, pos.timestamp, pos.minor), pageView);
    }

    @Override
    public PageLocation previousMatchLocation(PageLocation pageInfo, EpubTextView pageView) {
        if (!searching) {
            throw new IllegalStateException("EpubController is not in search state.");
        }
        TextPosition pos = findPreviousMatch(pageInfo);
        if (pos == null) {
            return pageInfo;
        }
        if (pos.minor == -1) {
            PageLocation nextPageInfo = ((EpubPaginator) pager).pageAt(pos);
            int i = 0;
            int matched = -1;
            for (; i < nextPageInfo.layouts.size() && matched == -1; i++) {
                HighlightedText node = nextPageInfo.layouts.get(i).source;
                if (node.hasHighlight) {
                    ArrayList<Integer> offsets = node.highlightStarts;
                    matched = offsets.get(offsets.size() - 1).intValue();
                } else {
                    matched = -1;
                }
            }
            if (matched == -1) {
                pos = null;
            } else {
                pos = new TextPosition(nextPageInfo.chapterIndex, nextPageInfo.layouts.get(i - 1).nativeHandle, matched);
            }
        }
        return showPosition(new PageLocation(pos.major, pos.timestamp, pos.minor), pageView);
    }

    @Override
    public boolean search(String query) {
        // A search with no results leaves searching false and the previous results and query in
        // place.
        Slot q = epub.search(query);
        long rCount = native_libsJNI.F164c29498c5153d48b9ebb4b551be2ed(q.nativePointer, q);
        searching = rCount > 0;
        if (searching) {
            String message = "search started: <<" + query + ">>";
            searcher.setSource(query);
            searchResults.clear();

            // Each match is turned into an atom id from its href and the native offset.
            for (int i = 0; i < native_libsJNI.F164c29498c5153d48b9ebb4b551be2ed(q.nativePointer, q); i++) {
                String href = q.get(i).getHref();
                Attachment match = q.get(i);
                long position = epub.atomIdForOffset(href,
                        native_libsJNI.Fcac36d3c88f8930f04aa3a00f913b336(match.nativePointer, match));
                // Only the last added hit is compared, so consecutive matches in the same atom
                // collapse. Example: atoms 17, 17, 25 give two hits, 17 and 25; 17, 25, 17 would
                // keep three.
                if (searchResults.size() > 0 && searchResults.get(searchResults.size() - 1).offset == position) {
                    continue;
                }
                searchResults.add(new SearchHit(epub, q.get(i).getHref(), position));
            }
            // The layout builder, the paginator and searchQuery all get the same query, so later
            // pages mark the hits.
            searcher.applyMarkup(searchResults);
            ((EpubPaginator) pager).setSearchQuery(query);
            searchQuery = query;
        }
        return searching;
    }

    @Override
    public List<SearchHit> getSearchResults() {
        // Returns null rather than an empty list when no search is active.
        return !searching ? null : searchResults;
    }

    @Override
    public String getSearchQuery() {
        return searchQuery;
    }

    @Override
    public boolean hasSearchResults() {
        return searching;
    }

    @Override
    public boolean hasNextMatch(PageLocation pageInfo) {
        if (!searching) {
            throw new IllegalStateException("EpubController is not in search state.");
        }
        return pageInfo.nextMatchIndex() != -1 || findNextMatch(pageInfo) != null;
    }

    @Override
    public boolean hasPreviousMatch(PageLocation pageInfo) {
        if (!searching) {
            throw new IllegalStateException("EpubController is not in search state.");
        }
        return pageInfo.previousMatchIndex() != -1 || findPreviousMatch(pageInfo) != null;
    }

    @Override
    public void clearSearch() {
        searching = false;
        EpubPaginator paginator = (EpubPaginator) pager;
        paginator.blockBuilder.pageSource = paginator.nodeSource;
        searcher.layoutEngine.pageSource = searcher.sourceLoader;
        searchResults.clear();
        searchQuery = "";
    }

    @Override
    public int getTotalPages() {
        return totalPages;
    }

    @Override
    public CharSequence getText(int chapter, long charId, int chapCharIndex, long xpath, int searchIndex,
            boolean highlighter) {
        if (pager == null) {
            return "";
        }
        PageLocation pageInfo = ((EpubPaginator) pager).buildPage(chapter, charId, xpath, highlighter);
        int lastIndex = searchIndex;
        // Example: text of 500 characters, a last block of 120 and searchIndex 50 give an end of
        // 500 - (120 - 50) = 430; both ends are clamped to the text length.
        int endIndex = pageInfo.text.length() - (pageInfo.endBlock().spannable.length() - lastIndex);
        return pageInfo.text.subSequence(Math.min(pageInfo.getLayoutOffset(0) + chapCharIndex, pageInfo.text.length()),
                Math.min(endIndex, pageInfo.text.length()));
    }

    @Override
    public int increaseFontSize(int ozet) {
        int fontSize = settings.fontSize + ozet;
        if (fontSize > settings.maxFontSize) {
            return fontSize = settings.fontSize;
        }
        if (fontSize < settings.minFontSize) {
            return fontSize = settings.fontSize;
        }
        settings.setFontSize(fontSize);
        return fontSize;
    }

    @Override
    public int decreaseFontSize(int i) {
        int fontSize = settings.fontSize - i;
        if (fontSize > settings.maxFontSize) {
            return fontSize = settings.fontSize;
        }
        if (fontSize < settings.minFontSize) {
            return fontSize = settings.fontSize;
        }
        settings.setFontSize(fontSize);
        return fontSize;
    }

    @Override
    public int increaseLineSpacing(int i) {
        int spacing = settings.lineSpacing + i;
        settings.setLineSpacing(spacing);
        return spacing;
    }

    @Override
    public int decreaseLineSpacing(int i) {
        int spacing = settings.lineSpacing - i;
        if (spacing >= 0) {
            settings.setLineSpacing(spacing);
        } else {
            spacing = settings.lineSpacing;
        }
        return spacing;
    }

    @Override
    public void setPageSize(int h, int v) {
        settings.pageWidth = h;
        settings.pageHeight = v;
    }

    @Override
    public void setTheme(Context ctx, HighlightTheme prefs) {
        try {
            settings.textColor = prefs.getTextColor(ctx);
            settings.backgroundColor = prefs.getBackgroundColor(ctx);
            settings.linkColor = prefs.getLinkColor(ctx);
            settings.highlightColor = prefs.getHighlightColor(ctx);
            settings.titleColor = prefs.getTitleColor(ctx);
            settings.footerColor = prefs.getFooterTextColor(ctx);
            settings.selectionColor = prefs.getSelectionColor(ctx);
        } catch (Exception e) {
            StringUtils.of(" ").append(e.getMessage()).toString();
        }
    }

    @Override
    public void setFont(Context ctx, String fontName) {
        settings.fontName = fontName;
        settings.typeface = FontLoader.getTypeface(ctx, settings.fontName);
        settings.boldTypeface = FontLoader.getTypeface(ctx, settings.fontName + "B");
        settings.fontCache = null;
        settings.boldFontCache = null;
    }

    /**
     * Called by EventBus for tapped spans and dispatched on the ordinal of the event type: 0
     * footnote, 1 internal link, 2 toast, 3 image. Nothing happens when readerHost is null.
     */
    public void onEvent(ClickableSpanEvent event) {
        if (readerHost != null) {
            switch (event.getType().ordinal()) {
                case 0: {
                    // footnote: show its text in a tooltip next to the clicked span
                    String text = event.getText();
                    Rect rect = new Rect(event.getLeft(), event.getTop(),
                            event.getLeft() + event.getWidth(), event.getTop() + event.getHeight());
                    event.getTouchX();
                    event.getTouchY();
                    ReaderCallback host = (ReaderCallback) readerHost;
                    EpubReaderActivity activity = host.activity;
                    // The tooltip opens only outside search mode, and only when no tooltip is
                    // showing or the showing one is for another footnote, so tapping the same
                    // footnote again does not reopen it.
                    if (!EpubReaderActivity.isSearchActive(activity) && (!Tooltips.isShowing()
                            || !EpubReaderActivity.getShownFootnote(activity).equals(text))) {
                        if (activity.panelTop.isOpen()) {
                            EpubReaderActivity.togglePanels(activity, true);
                        }
                        EpubReaderActivity.dismissHighlightPopup(activity);
                        // The span's rectangle is shifted down by the current page's header
                        // height.
                        rect.top = EpubReaderActivity.getPageNavigator(activity).currentPage.getHeaderHeight() + rect.top;
                        rect.bottom = EpubReaderActivity.getPageNavigator(activity).currentPage.getHeaderHeight()
                                + rect.bottom;
                        // The larger of the space above the span and the space below it becomes
                        // the tooltip's maximum height. Example: screen 2000, header 100, span
                        // from 600 to 640 gives max(500, 1260) = 1260.
                        int max = Math.max(rect.top - EpubReaderActivity.getReaderView(activity).getHeaderHeight(),
                                ViewUtils.getScreenHeight(activity)
                                        - EpubReaderActivity.getReaderView(activity).getHeaderHeight() - rect.bottom);
                        EpubReaderActivity.setShownFootnote(activity, text);
                        CharSequence sequence = EpubReaderActivity.getReader(activity).getChapterText(text);
                        Tooltips.Builder builder = new Tooltips.Builder(101);
                        Tooltips.ClosePolicy closePolicy = new Tooltips.ClosePolicy();
                        closePolicy.flags = 2 | closePolicy.flags;
                        closePolicy.flags &= ~8;
                        closePolicy.flags |= 4;
                        closePolicy.flags &= ~0x10;
                        builder.checkNotBuilt();
                        builder.closePolicy = closePolicy.flags;
                        builder.showDuration = 0L;
                        builder.checkNotBuilt();
                        builder.text = sequence;
                        // The smaller of screen width and height minus the horizontal padding caps
                        // the width, giving the same limit in either orientation. Example: 1080 by
                        // 2000 with padding 80 gives 1000.
                        int min = Math.min(
                                ViewUtils.getScreenWidth(activity)
                                        - EpubReaderActivity.getTextStyle(activity).getHorizontalPadding(),
                                ViewUtils.getScreenHeight(activity)
                                        - EpubReaderActivity.getTextStyle(activity).getHorizontalPadding());
                        builder.checkNotBuilt();
                        builder.maxWidth = min;
                        builder.checkNotBuilt();
                        builder.maxHeight = max;
                        builder.checkNotBuilt();
                        builder.overlay = false;
                        int headerHeight = EpubReaderActivity.getReaderView(activity).getHeaderHeight();
                        builder.checkNotBuilt();
                        builder.topOffset = headerHeight;
                        builder.checkNotBuilt();
                        builder.customView = false;
                        int padding = ViewUtils.dpToPx(20.0F, activity);
                        builder.checkNotBuilt();
                        builder.padding = padding;
                        builder.checkNotBuilt();
                        builder.activateDelay = 0L;
                        int color = EpubReaderActivity.getReaderTheme(activity).getPopupColor();
                        builder.checkNotBuilt();
                        builder.textAppearance = 0;
                        builder.textColor = color;
                        // Tooltip text is 80% of the reader font size; 20 gives 16.
                        float textSize = EpubReaderActivity.getTextStyle(activity).fontSize * 8.0F / 10.0F;
                        builder.checkNotBuilt();
                        builder.textSize = textSize;
                        Tooltips.Gravity gravity = Tooltips.Gravity.BOTTOM;
                        builder.checkNotBuilt();
                        builder.anchorView = null;
                        builder.anchorPoint = null;
                        builder.anchorRect = rect;
                        builder.gravity = gravity;
                        Typeface typeface;
                        // In right-to-left mode the tooltip uses the font named by the selected
                        // font button's tag; otherwise the platform default face.
                        if (EpubReaderActivity.isRtl(activity)) {
                            typeface = FontLoader.getTypeface(activity,
                                    EpubReaderActivity.getSelectedFontButton(activity).getTag().toString());
                        } else {
                            typeface = Typeface.DEFAULT;
                        }
                        builder.checkNotBuilt();
                        builder.typeface = typeface;
                        builder.checkNotBuilt();
                        // An open animation builder that is not completed blocks the build. After
                        // that the builder is marked built, and overlay stays on only for
                        // gravities other than CENTER.
                        Tooltips.AnimationBuilder animationBuilder = builder.animationBuilder;
                        if (animationBuilder != null && !animationBuilder.completed) {
                            throw new IllegalStateException("Builder not closed");
                        }
                        builder.built = true;
                        builder.overlay = builder.overlay && builder.gravity != Tooltips.Gravity.CENTER;
                        EpubReaderActivity.setTooltipView(activity, new Tooltips.TooltipView(activity, builder));
                        ViewGroup group = (Tooltips.TooltipView) EpubReaderActivity.getTooltipView(activity);
                        // The tooltip view is added full size to the activity's decor view only
                        // when it has no parent yet and an activity can be found from its context.
                        if (group.getParent() == null) {
                            Activity groupActivity = ContextUtils.getActivity(group.getContext());
                            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
                            if (groupActivity != null) {
                                ((ViewGroup) groupActivity.getWindow().getDecorView()).addView(group, params);
                            }
                        }
                    }
                    break;
                }
                case 1: {
                    // internal link: jump to its target
                    String text = event.getText();
                    new Rect(event.getLeft(), event.getTop(),
                            event.getLeft() + event.getWidth(), event.getTop() + event.getHeight());
                    event.getTouchX();
                    event.getTouchY();
                    ReaderCallback host = (ReaderCallback) readerHost;
                    // Outside search mode, panels and any highlight popup are closed before the
                    // navigator jumps to the anchor's position.
                    if (!EpubReaderActivity.isSearchActive(host.activity)) {
                        if (host.activity.panelTop.isOpen()) {
                            EpubReaderActivity.togglePanels(host.activity, true);
                        }
                        EpubReaderActivity.dismissHighlightPopup(host.activity);
                        EpubReaderActivity.getPageNavigator(host.activity)
                                .goTo(EpubReaderActivity.getReader(host.activity).positionOfAnchor(text));
                    }
                    break;
                }
                case 2: {
                    // Shows the span's text in a short toast.
                    String text = event.getText();
                    Toast.makeText(((ReaderCallback) readerHost).activity, text, 0).show();
                    break;
                }
                case 3: {
                    // image: show it enlarged
                    if (event.getImage() != null) {
                        Bitmap bitmap = event.getImage();
                        int y = event.getTop();
                        event.getTouchX();
                        event.getTouchY();
                        ReaderCallback host = (ReaderCallback) readerHost;
                        EpubReaderActivity activity = host.activity;
                        if (!EpubReaderActivity.isSearchActive(activity)) {
                            if (EpubReaderActivity.getTooltipView(activity) != null
                                    && ((View) EpubReaderActivity.getTooltipView(activity)).isShown()) {
                                Tooltips.TooltipView tooltip =
                                        (Tooltips.TooltipView) EpubReaderActivity.getTooltipView(activity);
                                tooltip.hide(tooltip.fadeDuration);
                            }
                            if (activity.panelTop.isOpen()) {
                                EpubReaderActivity.togglePanels(activity, true);
                            }
                            EpubReaderActivity.setImageOpenFlag(activity, true);
                            EpubReaderActivity.setBigImageBitmap(activity, bitmap);
                            EpubReaderActivity.setImageAnimating(activity, false);
                            EpubReaderActivity.prepareBigImage(activity, y, bitmap);
                            activity.imgBackground.setBackgroundColor(
                                    EpubReaderActivity.getReaderTheme(activity).getBackgroundColor(activity));
                            activity.imgBackground.startAnimation(EpubReaderActivity.getFadeInAnimation(activity));
                            activity.imgBigImage.startAnimation(EpubReaderActivity.getOpenAnimation(activity));
                            activity.imgBigImage.setOnClickListener(new BigImageClickListener(host));
                            activity.bigImageContainer.setVisibility(0);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public boolean isLastPage(PageLocation currentPage) {
        return !((EpubPaginator) pager).hasNextPage(currentPage);
    }

    @Override
    public boolean isChapterEnd(PageLocation currentPage) {
        return ((EpubPaginator) pager).isChapterEnd(currentPage);
    }

    @Override
    public boolean isBeforeChapterEnd(PageLocation currentPage) {
        return !((EpubPaginator) pager).hasPreviousPage(currentPage);
    }

    @Override
    public int progressOf(PageLocation currentPage) {
        if (isLastPage(currentPage)) {
            return 100;
        }
        if (isBeforeChapterEnd(currentPage)) {
            return 0;
        }
        return (int) ((pageNumberOf(currentPage) / (float) getTotalPages()) * 100);
    }

    @Override
    public int pageNumberOf(PageLocation currentPage) {
        if (isBeforeChapterEnd(currentPage)) {
            return 1;
        }
        if (isLastPage(currentPage)) {
            return getTotalPages();
        }
        if (((EpubPaginator) pager).isChapterEnd(currentPage)) {
            return pagesBefore(currentPage.chapterIndex + 1);
        }
        return pageOfLocation(currentPage.start);

    }

    @Override
    public int getChapterCount() {
        return (int) epub.getSpine().size();
    }

    @Override
    public boolean isStartOfPage(PageLocation pageInfo) {
        return ((EpubPaginator) pager).canMoveLineForward(pageInfo);
    }

    @Override
    public boolean isAtLineStart(PageLocation pageInfo) {
        return ((EpubPaginator) pager).isAtBookStart(pageInfo);
    }

    @Override
    public void release() {
        try {
            if (!epub.isClosed()) {
                epub.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (!epub.isClosed()) {
                epub.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void open(String path, String name) {
        Epub.instance = new Epub(path, name, cacheDir);
        this.epub = Epub.instance;
        epub.load();

        Bone c = Epub.instance.getTocLevels();
        Bone p = Epub.instance.getTocParents();
        Spine t = Epub.instance.getTocTitles();
        Spine u = Epub.instance.getTocHrefs();
        TocItem epu = new TocItem("ROOT", "ROOT", -1, null);

        List<TocItem> chapters = new ArrayList<>();
        for (int i = 0; i < native_libsJNI.F1815a4bd686be00aba05d3ad88a63f63(c.nativePointer, c); i++) {
            // Parent indices refer to earlier positions in the same list, so a parent must come
            // before its children; -1 marks a top-level entry that goes under ROOT.
            int parentIndex = native_libsJNI.Ff2bda76a7e6a48b6555943fe21ff0b8c(p.nativePointer, p, i);
            TocItem parent = null;
            if (parentIndex == -1) {
                parent = epu;
            } else {
                parent = chapters.get(parentIndex);
            }
            TocItem chapter = new TocItem(t.get(i), u.get(i),
                    native_libsJNI.Ff2bda76a7e6a48b6555943fe21ff0b8c(c.nativePointer, c, i), parent);
            if (parentIndex == -1) {
                epu.children.add(chapter);
            } else {
                parent.children.add(chapter);
            }
            chapters.add(chapter);
        }
        TocLookup.rootNode = epu;
        TocItem root = TocLookup.rootNode;
        epub.buildIndex();

        // The caches must exist before any page estimate, and computeTotalPages then fills every
        // chapter's entry.
        pageOffsets = new long[(int) epub.getSpine().size()];
        pageLineCounts = new int[(int) epub.getSpine().size()];
        computeTotalPages();
    }

    /**
     * Called by EventBus when a highlight is tapped, and ignored in search mode. Tapping the
     * selected highlight or a negative id closes the popup; with the top panel open, the tap only
     * closes the panels. Otherwise the highlight is loaded by id and its range restored as a
     * selection with the popup shown.
     */
    public void onEvent(HighlightClickedEvent event) {
        Highlight span = event.getHighlight();
        int highlightId = event.getIndex();
        ReaderCallback host = (ReaderCallback) readerHost;
        EpubReaderActivity activity = host.activity;
        if (!EpubReaderActivity.isSearchActive(activity)) {
            if (EpubReaderActivity.getSelectedHighlight(activity) != null
                    && highlightId == EpubReaderActivity.getSelectedHighlight(activity).id) {
                EpubReaderActivity.dismissHighlightPopup(activity);
            } else if (highlightId < 0) {
                EpubReaderActivity.dismissHighlightPopup(activity);
            } else if (activity.panelTop.isOpen()) {
                EpubReaderActivity.togglePanels(activity, true);
            } else {
                EpubReaderActivity.dismissHighlightPopup(activity);
                EpubReaderActivity.setSelectedHighlight(activity,
                        BookManager.getInstance(activity).getHighlight(highlightId));
                if (EpubReaderActivity.getSelectedHighlight(activity) == null) {
                    // the highlight no longer exists: drop its span from the page
                    ((Spannable) EpubReaderActivity.getPageNavigator(activity).currentPage.getEpubReaderView()
                            .getText()).removeSpan(span);
                    EpubReaderActivity.getPageNavigator(activity).currentPage.removeHighlightMarker(highlightId);
                } else {
                    EpubReaderActivity.setHighlightSelection(activity, new EpubDataSource(
                            EpubReaderActivity.getPageNavigator(activity).currentPage.getEpubReaderView(),
                            EpubReaderActivity.getReaderHost(activity)));
                    EpubReaderActivity.getHighlightSelection(activity)
                            .restoreSelection(EpubReaderActivity.getPageNavigator(activity).currentLocation,
                                    EpubReaderActivity.getSelectedHighlight(activity).startAtomId,
                                    EpubReaderActivity.getSelectedHighlight(activity).startOffset,
                                    EpubReaderActivity.getSelectedHighlight(activity).endAtomId,
                                    EpubReaderActivity.getSelectedHighlight(activity).endOffset, span);
                    EpubReaderActivity.showHighlightPopup(activity, EpubReaderActivity.getSelectedHighlight(activity),
                            EpubReaderActivity.getSelectedHighlight(activity).colorIndex);
                }
            }
        }
    }

    /**
     * A match later on the current page comes back with that index as its minor value. Otherwise
     * the first hit in the same chapter past the page's end atom, or in any later chapter, comes
     * back with minor -1, which nextMatchLocation resolves by building that page. Returns null
     * when there is none.
     */
    public final TextPosition findNextMatch(PageLocation pageInfo) {
        TextPosition currentPosition = pageInfo.end;
        TextPosition nextMatchPosition = null;
        int matchIndaxOnPage = pageInfo.nextMatchIndex();
        if (matchIndaxOnPage == -1) {
            // Example: page ends in chapter 2 at atom 40, hits (2, 30), (2, 55), (3, 5) give (2,
            // 55, -1).
            for (int i = 0; i < searchResults.size(); i++) {
                if (searchResults.get(i).chapterIndex == currentPosition.major
                        && searchResults.get(i).offset > currentPosition.timestamp) {
                    nextMatchPosition = new TextPosition(searchResults.get(i).chapterIndex,
                            searchResults.get(i).offset, -1);
                    break;
                } else if (searchResults.get(i).chapterIndex > currentPosition.major) {
                    nextMatchPosition = new TextPosition(searchResults.get(i).chapterIndex, searchResults.get(i).offset, -1);
                    break;
                }
            }
        } else {
            nextMatchPosition = new TextPosition(pageInfo.chapterIndex, currentPosition.timestamp, matchIndaxOnPage);
        }
        return nextMatchPosition;
    }

    /**
     * Mirror of findNextMatch, scanning searchResults from the end for a hit before the page's
     * start atom in the same chapter or in an earlier chapter.
     */
    public final TextPosition findPreviousMatch(PageLocation pageInfo) {
        TextPosition currentPosition = pageInfo.start;
        TextPosition previousMatchPosition = null;
        int matchIndexOnPage = pageInfo.previousMatchIndex();
        if (matchIndexOnPage == -1) {
            for (int i = searchResults.size() - 1; i >= 0; i--) {
                if (searchResults.get(i).chapterIndex == currentPosition.major
                        && searchResults.get(i).offset < currentPosition.timestamp) {
                    previousMatchPosition = new TextPosition(searchResults.get(i).chapterIndex,
                            searchResults.get(i).offset, -1);
                    break;
                } else if (searchResults.get(i).chapterIndex < currentPosition.major) {
                    previousMatchPosition = new TextPosition(searchResults.get(i).chapterIndex,
                            searchResults.get(i).offset, -1);
                    break;
                }
            }
        } else {
            previousMatchPosition = new TextPosition(pageInfo.chapterIndex, currentPosition.timestamp, matchIndexOnPage);
        }
        return previousMatchPosition;
    }

    /**
     * A search result or a page entry. Two hits are equal when chapter index and atom offset
     * match, whatever the other fields hold.
     */
    public static class SearchHit {

        public String title;
        public String matchText;
        public int chapterIndex;
        public long offset;
        public List<PageLocation> matches;
        public int pageIndex;

        public SearchHit(int pageIdx, String title) {
            this.pageIndex = pageIdx;
            this.title = title;
        }

        /**
         * The chapter index is looked up from the match's href, the page index is set to 1 and
         * matches starts empty.
         */
        public SearchHit(Epub epub, String matchText, long offset) {
            this.pageIndex = 1;
            this.matchText = matchText;
            this.chapterIndex = epub.chapterIndexOf(matchText);
            this.offset = offset;
            this.matches = new ArrayList<>();
        }

        /**
         * Needs at least one entry in matches; on an empty list get(0) throws
         * IndexOutOfBoundsException, and on a hit built without a matches list it fails on null.
         */
        public PageLocation getFirstLocation() {
            return matches.get(0);
        }


        public int getPageIndex() {
            return pageIndex;
        }


        @Override
        public boolean equals(Object o) {
            if (o instanceof SearchHit) {
                SearchHit hit = (SearchHit) o;
                return chapterIndex == hit.chapterIndex && offset == hit.offset;
            } else {
                return false;
            }
        }

        /**
         * Only the page index is set; the other fields keep their defaults of null and 0.
         */
        public SearchHit(int pageIdx) {
            this.pageIndex = pageIdx;
        }
    }

}
