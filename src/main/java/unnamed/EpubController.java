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

    public List<SearchHit> searchResults;

    public String searchQuery;

    public int totalPages = 300;

    public Epub epub;

    public String cacheDir;

    public ReaderHost readerHost;

    public ReaderSettings settings;

    public PageMetrics pageMetrics = new PageMetrics(10, 30);

    public Paginator pager;

    public SearchPager searcher;

    public long[] pageOffsets;

    public int[] pageLineCounts;

    public boolean searching = false;

    public String sampleText;

    public EpubController(ReaderHost readerHost, String cacheDir, ReaderSettings settings, int paddingH, int paddingV) {
        epub = null;
        this.readerHost = readerHost;
        this.cacheDir = cacheDir;
        this.settings = settings;
        searchResults = new ArrayList<>();
        this.settings.horizontalPadding = paddingH;
        this.settings.verticalPadding = paddingV;
        EventBus.getDefault().register(this);
    }

    @Override
    public PageInfo goToFractionAt(float fraction, PageView pageView) {
        return showPosition(goToFraction(fraction), pageView);
    }

    @Override
    public PageInfo goToFraction(float fraction) {
        // The target page comes from the cached total, so the value is only as fresh as the last
        // showPosition or openBook; for example 0.5 of 300 pages is page 150.
        int pos = (int) (getTotalPages() * fraction);
        int chapter_count = (int) epub.getSpine().size();
        int current_page = 0;
        int ppc = 1;
        int chapter = 0;
        // Walks chapters summing estimated page counts until the running total reaches the target;
        // if no chapter does, chapter ends at chapter_count.
        for (; chapter < chapter_count; chapter++) {
            ppc = pageLineCount(chapter);
            // Uses >= so a target that falls exactly on a chapter's last page stays in that
            // chapter rather than moving to the next.
            if (current_page + ppc >= pos) {
                break;
            }
            current_page += ppc;
        }
        Position p = null;
        // A one-page chapter, or a ppc left at 1 when the spine is empty, lands on the chapter
        // start, since a fraction within it would gain nothing.
        if (ppc == 1) {
            p = new Position(chapter, 0, 0);
        } else {
            // The fraction within the chapter is the remaining pages over the chapter's pages; for
            // example a target 4 pages into a 10-page chapter asks the engine for 0.4 of that
            // chapter.
            NativeResult c = epub.locateFraction(epub.getChapterUri(chapter), (float) (pos - current_page) / ppc,
                    pageMetrics.charsPerLine());
            p = new Position(chapter, c.getValue(), 0);
        }
        return new PageInfo(p.chapter, p.atomId, p.offset);
    }

    public final int pagesBefore(int chapter) {
        int pageCount = 0;
        for (int i = 0; i < chapter; i++) {
            pageCount += pageLineCount(i);
        }
        return pageCount;
    }

    public final int pageLineCount(int chapterNum) {
        // Rounds up so a partial page still counts; 2500 characters at 1000 per page give 3 pages,
        // and an empty chapter gives 0.
        float pageFloatCount = ((float) pageTextLength(chapterNum)) / (float) pageMetrics.charsPerPage();
        return (int) Math.ceil(pageFloatCount);
    }

    @Override
    public int pageOfLocation(Position position) {
        long charatomId = position.atomId;
        String chapterUri = epub.getChapterUri(position.chapter);
        // An atom id of 0 stands for the chapter start and is swapped for the real first atom
        // before measuring.
        if (charatomId == 0) {
            charatomId = epub.chapterStart(chapterUri).getValue();
        }
        int chapter = position.chapter;
        long chaptersOfset = 0;
        for (int i = 0; i < chapter; i++) {
            chaptersOfset += pageTextLength(i);
        }
        // The character offset from the engine, plus the offset in the atom, minus the sum of the
        // earlier chapters' lengths, gives the distance into this chapter used below.
        chaptersOfset = epub.charOffsetOf(epub.getChapterUri(position.chapter), charatomId, pageMetrics.charsPerLine())
                + position.offset - chaptersOfset;
        // A zero distance is raised to 1 so that ceil yields the chapter's first page rather than
        // the page before it.
        if (chaptersOfset == 0) {
            chaptersOfset++;
        }
        // For example 10 pages before and 1500 characters in at 1000 per page give 10 + 2 = page
        // 12; results below 1 are clamped to 1.
        int page = pagesBefore(position.chapter) + (int) Math.ceil((float) chaptersOfset / pageMetrics.charsPerPage());
        return page <= 0 ? 1 : page;
    }

    /**
     * Text length of a chapter in characters, counting each line break as a full line of characters.
     * The native values are cached per chapter.
     */
    public final long pageTextLength(int chapterNumber) {
        long ozet = 0;
        int lineCount = 0;
        // A cached zero means "not yet measured", so a chapter whose real value is 0 is queried
        // from the engine again on each call.
        if (pageOffsets[chapterNumber] == 0) {
            String uri = epub.getChapterUri(chapterNumber);
            NativeResult c = epub.getChapterInfo(uri);
            ozet = c.getValue();
            lineCount = (int) native_libsJNI.Fe08f088290ed9fa474c7d4b9c475d62b(c.pointer, c);
            pageOffsets[chapterNumber] = ozet;
            pageLineCounts[chapterNumber] = lineCount;
        } else {
            ozet = pageOffsets[chapterNumber];
            lineCount = pageLineCounts[chapterNumber];
        }
        // Each line break adds a full line of characters, so 800 characters with 5 breaks at 40
        // per line give 1000.
        long length = ozet + pageMetrics.charsPerLine() * lineCount;
        return length;
    }

    @Override
    public PageInfo goToChapter(TocNode chapterNode, PageView pageView) {
        return showPosition(positionOfChapter(chapterNode), pageView);
    }

    public PageInfo positionOfChapter(TocNode chapterNode) {
        // An href with a fragment resolves to that anchor's atom; without one it resolves to the
        // chapter's first atom.
        String[] uri_tokens = chapterNode.href.split("#");
        Epub document = Epub.instance;
        long atomId = uri_tokens.length > 1 ? document.anchorAtomId(uri_tokens[0], uri_tokens[1])
                : document.chapterStart(uri_tokens[0]).getValue();
        PageInfo np = new PageInfo(Epub.instance.chapterIndexOf(uri_tokens[0]));
        np.start.atomId = atomId;
        return np;
    }

    @Override
    public PageInfo showPosition(PageInfo position, PageView pageView) {
        // The paginator, search pager and sample text are made lazily on the first shown page,
        // because they need the view's Paint and resources.
        if (pager == null) {
            pager = new EpubPaginator(epub, pageView.getPaint(), settings);
            if (isSearching()) {
                ((EpubPaginator) pager).setSearchQuery(searchQuery);
            }
            if (settings.persian) {
                sampleText = pageView.getContext().getResources().getString(StringRes.page_sample_text_persian);
            } else {
                sampleText = pageView.getContext().getResources().getString(StringRes.page_sample_text_english);
            }

        }
        if (searcher == null) {
            searcher = new SearchPager(epub, pageView.getPaint(), settings);
            if (isSearching()) {
                searcher.setQuery(searchQuery);
            }
        }
        // Page metrics are measured again on every call so a change to font or spacing updates
        // chars-per-page and the page total before the page is built.
        pageMetrics = ((EpubPaginator) pager).measurePage(sampleText);
        totalPages = computeTotalPages();
        StringUtils.of("chars per page: ").append(pageMetrics.charsPerPage()).append(", allPageCount: ")
                .append(totalPages).toString();
        long timebegin= System.currentTimeMillis();
        // beforePageShown runs before the content is set and afterPageShown after it; keep this
        // order in the other navigation methods too.
        PageInfo pageInfo = ((EpubPaginator) pager).pageAt(position.start);
        ((EpubReaderHost) readerHost).beforePageShown(pageView, pageInfo);
        pageView.setContent(pageInfo.content);
        long timeend = System.currentTimeMillis();
        String startString = "time current:";
        StringUtils.of(startString).append(timeend - timebegin).toString();
        ((EpubReaderHost) readerHost).afterPageShown(pageView, pageInfo);
        return pageInfo;
    }

    @Override
    public CharSequence getChapterText(String chapterUri) {
        EpubPaginator paginator = (EpubPaginator) pager;
        EpubNodeSource source = paginator.nodeSource;
        TextNode node = source.findByAnchor(chapterUri);
        long atomId;
        // A "dl" entry keeps its text in its second child, so it is used only when more than one
        // child exists.
        if (source.document.getTagName(node.fileId, node.getAtomId()).equals("dl")) {
            ChildList children = source.document.getChildren(node.fileId, node.getAtomId());
            if (native_libsJNI.F20c4fd0db3d8343bdb115ad8bf1acaad(children.pointer, children) > 1L) {
                atomId = native_libsJNI.F73d73b587f776c3281dcd28116a85ebf(children.pointer, children, 1);
            } else {
                atomId = -1L;
            }
        } else {
            atomId = source.document.getFirstChild(node.fileId, node.getAtomId());
        }
        // the native engine reports a missing node as -1 or as its unsigned 32-bit form
        if (atomId == 4294967295L || atomId == -1L) {
            // With no usable child, the text is taken from the next chapter: its first node if
            // that is a "dd", else the first following "dd" sibling.
            node = source.firstNodeOf(source.document.getChapterUri(node.chapterIndex + 1), node.chapterIndex + 1);
            if (!source.document.getTagName(node.fileId, node.getAtomId()).equals("dd")) {
                atomId = source.document.getNextSibling(node.fileId, node.getAtomId());
                String tag = source.document.getTagName(node.fileId, atomId);
                while (!tag.equals("dd")) {
                    long next = source.document.getNextSibling(node.fileId, atomId);
                    tag = source.document.getTagName(node.fileId, next);
                    // The loop stops at the end of the sibling chain even without a "dd"; atomId
                    // then stays at the last sibling checked.
                    if (next == 4294967295L || next == -1L) {
                        break;
                    }
                    atomId = next;
                }
            } else {
                atomId = node.getAtomId();
            }
        }
        NodeHandle nodeHandle = source.document.getNode(node.fileId, atomId);
        TextNode target = new TextNode(nodeHandle, node.fileId, node.chapterIndex, atomId);
        BlockFactory factory = paginator.blockBuilder;
        TextStyle style = paginator.style;
        BlockBuilder builder = (BlockBuilder) factory;
        TextBlock block = builder.build(target, style == null ? builder.defaultStyle : style);
        if (!block.isImage()) {
            // Leading line breaks and spaces are stripped so the footnote text starts with
            // content; this assumes the text is not only whitespace, or charAt(0) fails on an
            // empty string.
            while (block.text.charAt(0) == '\n' || block.text.charAt(0) == ' ') {
                Spannable text = block.text;
                block.text = (Spannable) text.subSequence(1, text.length());
            }
        }
        return paginator.styledText(block, 0, block.text.length());
    }

    @Override
    public PageInfo positionOfAnchor(String anchor) {
        TextNode node = ((EpubPaginator) pager).nodeSource.findByAnchor(anchor);
        PageInfo pageInfo = new PageInfo(node.chapterIndex);
        pageInfo.start.atomId = node.getAtomId();
        pageInfo.start.offset = 0;
        return pageInfo;
    }

    @Override
    public int pageOfChapter(TocNode chapterNode) {
        // The page of a chapter is its first page, so any anchor inside it maps to the chapter
        // start.
        return pagesBefore(positionOfChapter(chapterNode).chapterIndex) + 1;
    }

    public final int computeTotalPages() {
        int chapterCount = (int) epub.getSpine().size();
        int pageCount = 0;
        for (int i = 0; i < chapterCount; i++) {
            pageCount += pageLineCount(i);
        }
        return pageCount;
    }

    @Override
    public PageInfo goToNextPage(PageInfo pageInfo, PageView pageView) {
        long timebegin= System.currentTimeMillis();
        pageInfo = ((EpubPaginator) pager).nextPage(pageInfo);
        ((EpubReaderHost) readerHost).beforePageShown(pageView, pageInfo);
        pageView.setContent(pageInfo.content);
        long timeend = System.currentTimeMillis();
        String startString = "time next:";
        StringUtils.of(startString).append(timeend - timebegin).toString();
        ((EpubReaderHost) readerHost).afterPageShown(pageView, pageInfo);
        return pageInfo;
    }

    @Override
    public PageInfo moveLineForward(PageInfo pageInfo, PageView pageView) {
        long timebegin= System.currentTimeMillis();
        EpubPaginator paginator = (EpubPaginator) pager;
        if (paginator.canMoveLineForward(pageInfo)) {
            TextBlock b = pageInfo.startBlock();
            Position pos = pageInfo.start;
            int line = b.layout.getLineForOffset(pos.offset);
            // Takes the end of the current first line, so the new page begins one line lower; for
            // an image the whole block is skipped.
            int lineStart = b.layout.getLineEnd(line);
            if (b.isImage()) {
                lineStart = b.text.length();
            }
            pageInfo = paginator.pageFromBlock(new Position(pos.chapter, pos.atomId, lineStart), b, false);
        }
        ((EpubReaderHost) readerHost).beforePageShown(pageView, pageInfo);
        pageView.setContent(pageInfo.content);
        long timeend = System.currentTimeMillis();
        String startString = "time line forwarding:";
        StringUtils.of(startString).append(timeend - timebegin).toString();
        ((EpubReaderHost) readerHost).afterPageShown(pageView, pageInfo);
        return pageInfo;
    }

    @Override
    public PageInfo goToPreviousPage(PageInfo pageInfo, PageView pageView) {
        long timebegin= System.currentTimeMillis();
        pageInfo = ((EpubPaginator) pager).previousPage(pageInfo);
        ((EpubReaderHost) readerHost).beforePageShown(pageView, pageInfo);
        pageView.setContent(pageInfo.content);
        long timeend = System.currentTimeMillis();
        String startString = "time prev:";
        StringUtils.of(startString).append(timeend - timebegin).toString();
        ((EpubReaderHost) readerHost).afterPageShown(pageView, pageInfo);
        return pageInfo;
    }

    @Override
    public PageInfo moveLineBackward(PageInfo pageInfo, PageView pageView) {
        long timebegin= System.currentTimeMillis();
        EpubPaginator paginator = (EpubPaginator) pager;
        if (!paginator.isAtBookStart(pageInfo)) {
            TextBlock up = pageInfo.startBlock();
            Position pos = pageInfo.start;
            int line = up.layout.getLineForOffset(pos.offset);
            boolean nextLevel = false;
            // A position at the very end of a block stands after its last line, so the line is
            // advanced to make line - 1 that last line.
            if (pos.offset == up.text.length() && pos.offset > 0) {
                line += 1;
            } else if (line == 0) {
                // first line of the block: continue from the last line of the previous block
                up = ((BlockBuilder) paginator.blockBuilder).previousBlock(up);
                if (up != null) {
                    // Using the line count makes line - 1 the last line of the previous block.
                    line = up.layout.getLineCount();
                    nextLevel = true;
                }
            }
            if (up != null) {
                int lineStart = up.layout.getLineStart(line - 1);
                if (up.isImage()) {
                    lineStart = 0;
                }
                pageInfo = paginator.pageFromBlock(new Position(up.node.chapterIndex, up.atomId, lineStart), up,
                        nextLevel);
            }
        }
        ((EpubReaderHost) readerHost).beforePageShown(pageView, pageInfo);
        pageView.setContent(pageInfo.content);
        long timeend = System.currentTimeMillis();
        String startString = "time line backwarding:";
        StringUtils.of(startString).append(timeend - timebegin).toString();
        ((EpubReaderHost) readerHost).afterPageShown(pageView, pageInfo);
        return pageInfo;
    }

    @Override
    public PageInfo goToNextMatch(PageInfo pageInfo, PageView pageView) {
        if (!searching) {
            throw new IllegalStateException("EpubController is not in search state.");
        }
        Position pos = findNextMatch(pageInfo);
        if (pos == null) {
            return pageInfo;
        }
        // An offset of -1 marks a match found only by atom from the search list; the page is built
        // there and the first match offset on it is looked up.
        if (pos.offset == -1) {
            PageInfo nextPageInfo = ((EpubPaginator) pager).pageAt(pos);
            int i = 0;
            int matched = -1;
            for (; i < nextPageInfo.blocks.size() && matched == -1; i++) {
                if (i == 0) {
                    // On the first block only matches after the page start count, and on the last
                    // block only those before the page end.
                    matched = nextPageInfo.blocks.get(i).node.matchAfter(nextPageInfo.start.offset - 1);
                } else if (i == nextPageInfo.blocks.size() - 1) {
                    matched = nextPageInfo.blocks.get(i).node.matchBefore(nextPageInfo.end.offset);
                } else if (nextPageInfo.blocks.get(i).node.hasMatches) {
                    matched = nextPageInfo.blocks.get(i).node.matchFrom(0);
                }
            }
            if (matched == -1) {
                // With no match on the page pos becomes null, and the showPosition call below then
                // fails on it.
                pos = null;
            } else {
                // i was already incremented past the matching block, so i - 1 is the block that
                // matched.
                pos = new Position(nextPageInfo.chapterIndex, nextPageInfo.blocks.get(i - 1).atomId, matched);
            }
        }
        return showPosition(new PageInfo(pos.chapter, pos.atomId, pos.offset), pageView);
    }

    @Override
    public PageInfo goToPreviousMatch(PageInfo pageInfo, PageView pageView) {
        if (!searching) {
            throw new IllegalStateException("EpubController is not in search state.");
        }
        Position pos = findPreviousMatch(pageInfo);
        if (pos == null) {
            return pageInfo;
        }
        if (pos.offset == -1) {
            PageInfo nextPageInfo = ((EpubPaginator) pager).pageAt(pos);
            int i = 0;
            int matched = -1;
            for (; i < nextPageInfo.blocks.size() && matched == -1; i++) {
                TextNode node = nextPageInfo.blocks.get(i).node;
                if (node.hasMatches) {
                    ArrayList<Integer> offsets = node.matchOffsets;
                    // Takes the last match offset of the first block that has matches.
                    matched = offsets.get(offsets.size() - 1).intValue();
                } else {
                    matched = -1;
                }
            }
            if (matched == -1) {
                pos = null;
            } else {
                pos = new Position(nextPageInfo.chapterIndex, nextPageInfo.blocks.get(i - 1).atomId, matched);
            }
        }
        return showPosition(new PageInfo(pos.chapter, pos.atomId, pos.offset), pageView);
    }

    @Override
    public boolean startSearch(String query) {
        SearchResultList q = epub.search(query);
        // The match count is read through the native list; a search with no hits leaves earlier
        // results and query untouched.
        long rCount = native_libsJNI.F164c29498c5153d48b9ebb4b551be2ed(q.pointer, q);
        searching = rCount > 0;
        if (searching) {
            String message = "search started: <<" + query + ">>";
            searcher.setQuery(query);
            searchResults.clear();

            for (int i = 0; i < native_libsJNI.F164c29498c5153d48b9ebb4b551be2ed(q.pointer, q); i++) {
                String href = q.get(i).getHref();
                SearchMatch match = q.get(i);
                long position = epub.atomIdForOffset(href,
                        native_libsJNI.Fcac36d3c88f8930f04aa3a00f913b336(match.pointer, match));
                // Consecutive matches that resolve to the same atom are kept as one entry, so the
                // list holds at most one hit per atom in a row.
                if (searchResults.size() > 0 && searchResults.get(searchResults.size() - 1).offset == position) {
                    continue;
                }
                searchResults.add(new SearchHit(epub, q.get(i).getHref(), position));
            }
            // The search pager and the paginator are both given the query, so pages built later
            // mark the matches.
            searcher.setResults(searchResults);
            ((EpubPaginator) pager).setSearchQuery(query);
            searchQuery = query;
        }
        return searching;
    }

    @Override
    public List<SearchHit> getSearchResults() {
        // Returns null outside a search, not an empty list.
        return !searching ? null : searchResults;
    }

    @Override
    public String getSearchQuery() {
        return searchQuery;
    }

    @Override
    public boolean isSearching() {
        return searching;
    }

    @Override
    public boolean hasNextMatch(PageInfo pageInfo) {
        if (!searching) {
            throw new IllegalStateException("EpubController is not in search state.");
        }
        return pageInfo.nextMatchIndex() != -1 || findNextMatch(pageInfo) != null;
    }

    @Override
    public boolean hasPreviousMatch(PageInfo pageInfo) {
        if (!searching) {
            throw new IllegalStateException("EpubController is not in search state.");
        }
        return pageInfo.previousMatchIndex() != -1 || findPreviousMatch(pageInfo) != null;
    }

    @Override
    public void resetSearch() {
        searching = false;
        EpubPaginator paginator = (EpubPaginator) pager;
        ((BlockBuilder) paginator.blockBuilder).source = paginator.nodeSource;
        searcher.blockBuilder.source = searcher.nodeSource;
        searchResults.clear();
        searchQuery = "";
    }

    @Override
    public int getTotalPages() {
        return totalPages;
    }

    @Override
    public CharSequence getPageText(int chapter, long charId, int chapCharIndex, long xpath, int searchIndex,
            boolean highlighter) {
        if (pager == null) {
            return "";
        }
        PageInfo pageInfo = ((EpubPaginator) pager).buildPage(chapter, charId, xpath, highlighter);
        int lastIndex = searchIndex;
        // The end index drops the tail of the last block beyond searchIndex, so the text ends at
        // that offset within the last block.
        int endIndex = pageInfo.content.length() - (pageInfo.endBlock().text.length() - lastIndex);
        // Both ends are clamped to the content length so an offset past the page does not go out
        // of range.
        return pageInfo.content.subSequence(Math.min(pageInfo.blockStart(0) + chapCharIndex, pageInfo.content.length()),
                Math.min(endIndex, pageInfo.content.length()));
    }

    @Override
    public int adjustFontSizeUp(int ozet) {
        int fontSize = settings.fontSize + ozet;
        // A size outside the min-max range leaves the setting unchanged and returns the current
        // size.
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
    public int adjustFontSizeDown(int i) {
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
    public int increaseSpacing(int i) {
        int spacing = settings.lineSpacing + i;
        settings.setLineSpacing(spacing);
        return spacing;
    }

    @Override
    public int decreaseSpacing(int i) {
        int spacing = settings.lineSpacing - i;
        // Spacing never goes below 0; a step that would do so leaves it unchanged.
        if (spacing >= 0) {
            settings.setLineSpacing(spacing);
        } else {
            spacing = settings.lineSpacing;
        }
        return spacing;
    }

    @Override
    public void setPadding(int h, int v) {
        settings.horizontalPadding = h;
        settings.verticalPadding = v;
    }

    @Override
    public void loadDisplaySettings(Context ctx, ReaderPreferences prefs) {
        try {
            settings.textColor = prefs.getTextColor(ctx);
            settings.backgroundColor = prefs.getBackgroundColor(ctx);
            settings.linkColor = prefs.getLinkColor(ctx);
            settings.highlightColor = prefs.getHighlightColor(ctx);
            settings.titleColor = prefs.getTitleColor(ctx);
            settings.footerColor = prefs.getFooterColor(ctx);
            settings.selectionColor = prefs.getSelectionColor(ctx);
        } catch (Exception e) {
            StringUtils.of(" ").append(e.getMessage()).toString();
        }
    }

    @Override
    public void setFont(Context ctx, String fontName) {
        settings.fontName = fontName;
        settings.typeface = FontLoader.load(ctx, settings.fontName);
        // The bold face is loaded from the same name with a "B" suffix; the cached fonts are
        // cleared so they are rebuilt with the new faces.
        settings.boldTypeface = FontLoader.load(ctx, settings.fontName + "B");
        settings.fontCache = null;
        settings.boldFontCache = null;
    }

    @EventSubscriber
    public void onEvent(ClickableSpanEvent event) {
        if (readerHost != null) {
            // The event type is matched by ordinal, so the order of its constants must match these
            // cases.
            switch (event.getType().ordinal()) {
                case 0: {
                    // footnote: show its text in a tooltip next to the clicked span
                    String text = event.getText();
                    Rect rect = new Rect(event.getX(), event.getY(),
                            event.getX() + event.getWidth(), event.getY() + event.getHeight());
                    event.getTouchX();
                    event.getTouchY();
                    EpubReaderHost host = (EpubReaderHost) readerHost;
                    EpubReaderActivity activity = host.activity;
                    // A footnote already shown in the tooltip is not opened again.
                    if (!EpubReaderActivity.isLocked(activity) && (!Tooltips.isShowing()
                            || !EpubReaderActivity.getShownFootnote(activity).equals(text))) {
                        if (activity.panelTop.isOpen()) {
                            EpubReaderActivity.togglePanels(activity, true);
                        }
                        EpubReaderActivity.dismissPopups(activity);
                        rect.top = EpubReaderActivity.getReaderFragment(activity).readerView.getHeaderHeight() + rect.top;
                        rect.bottom = EpubReaderActivity.getReaderFragment(activity).readerView.getHeaderHeight()
                                + rect.bottom;
                        // The tooltip may use the taller of the space above or below the span,
                        // measured without the header.
                        int max = Math.max(rect.top - EpubReaderActivity.getHeaderView(activity).getHeaderHeight(),
                                ViewUtils.getScreenHeight(activity)
                                        - EpubReaderActivity.getHeaderView(activity).getHeaderHeight() - rect.bottom);
                        EpubReaderActivity.setShownFootnote(activity, text);
                        CharSequence sequence = EpubReaderActivity.getController(activity).getChapterText(text);
                        Tooltips.Builder builder = new Tooltips.Builder(101);
                        Tooltips.ClosePolicy closePolicy = new Tooltips.ClosePolicy();
                        closePolicy.flags = 2 | closePolicy.flags;
                        closePolicy.flags &= ~8;
                        closePolicy.flags |= 4;
                        closePolicy.flags &= ~0x10;
                        // Each field is set only after checkNotBuilt, and the builder is marked
                        // built last, as the tooltip builder expects.
                        builder.checkNotBuilt();
                        builder.closePolicy = closePolicy.flags;
                        builder.showDuration = 0L;
                        builder.checkNotBuilt();
                        builder.text = sequence;
                        int min = Math.min(
                                ViewUtils.getScreenWidth(activity)
                                        - EpubReaderActivity.getPageLayout(activity).getPadding(),
                                ViewUtils.getScreenHeight(activity)
                                        - EpubReaderActivity.getPageLayout(activity).getPadding());
                        builder.checkNotBuilt();
                        builder.maxWidth = min;
                        builder.checkNotBuilt();
                        builder.maxHeight = max;
                        builder.checkNotBuilt();
                        builder.overlay = false;
                        int headerHeight = EpubReaderActivity.getHeaderView(activity).getHeaderHeight();
                        builder.checkNotBuilt();
                        builder.topOffset = headerHeight;
                        builder.checkNotBuilt();
                        builder.customView = false;
                        int padding = ViewUtils.dpToPx(20.0F, activity);
                        builder.checkNotBuilt();
                        builder.padding = padding;
                        builder.checkNotBuilt();
                        builder.activateDelay = 0L;
                        int color = EpubReaderActivity.getPreferences(activity).getPopupColor();
                        builder.checkNotBuilt();
                        builder.textAppearance = 0;
                        builder.textColor = color;
                        // Tooltip text is drawn at 80% of the page text size.
                        float textSize = EpubReaderActivity.getPageLayout(activity).textSize * 8.0F / 10.0F;
                        builder.checkNotBuilt();
                        builder.textSize = textSize;
                        Tooltips.Gravity gravity = Tooltips.Gravity.BOTTOM;
                        builder.checkNotBuilt();
                        builder.anchorView = null;
                        builder.anchorPoint = null;
                        builder.anchorRect = rect;
                        builder.gravity = gravity;
                        Typeface typeface;
                        if (EpubReaderActivity.usesCustomFont(activity)) {
                            typeface = FontLoader.load(activity,
                                    EpubReaderActivity.getFontButton(activity).getTag().toString());
                        } else {
                            typeface = Typeface.DEFAULT;
                        }
                        builder.checkNotBuilt();
                        builder.typeface = typeface;
                        builder.checkNotBuilt();
                        Tooltips.AnimationBuilder animationBuilder = builder.animationBuilder;
                        if (animationBuilder != null && !animationBuilder.completed) {
                            throw new IllegalStateException("Builder not closed");
                        }
                        builder.built = true;
                        builder.overlay = builder.overlay && builder.gravity != Tooltips.Gravity.CENTER;
                        EpubReaderActivity.setTooltipView(activity, new Tooltips.TooltipView(activity, builder));
                        ViewGroup group = (Tooltips.TooltipView) EpubReaderActivity.getTooltipView(activity);
                        // The tooltip is attached to the window's decor view only when it has no
                        // parent yet.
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
                    new Rect(event.getX(), event.getY(),
                            event.getX() + event.getWidth(), event.getY() + event.getHeight());
                    event.getTouchX();
                    event.getTouchY();
                    EpubReaderHost host = (EpubReaderHost) readerHost;
                    if (!EpubReaderActivity.isLocked(host.activity)) {
                        if (host.activity.panelTop.isOpen()) {
                            EpubReaderActivity.togglePanels(host.activity, true);
                        }
                        EpubReaderActivity.clearSelection(host.activity);
                        EpubReaderActivity.getReaderFragment(host.activity)
                                .showPage(EpubReaderActivity.getController(host.activity).positionOfAnchor(text));
                    }
                    break;
                }
                case 2: {
                    String text = event.getText();
                    Toast.makeText(((EpubReaderHost) readerHost).activity, text, 0).show();
                    break;
                }
                case 3: {
                    // image: show it enlarged
                    if (event.getBitmap() != null) {
                        Bitmap bitmap = event.getBitmap();
                        int y = event.getY();
                        event.getTouchX();
                        event.getTouchY();
                        EpubReaderHost host = (EpubReaderHost) readerHost;
                        EpubReaderActivity activity = host.activity;
                        if (!EpubReaderActivity.isLocked(activity)) {
                            if (EpubReaderActivity.getTooltipView(activity) != null
                                    && ((View) EpubReaderActivity.getTooltipView(activity)).isShown()) {
                                Tooltips.TooltipView tooltip =
                                        (Tooltips.TooltipView) EpubReaderActivity.getTooltipView(activity);
                                tooltip.hide(tooltip.fadeDuration);
                            }
                            if (activity.panelTop.isOpen()) {
                                EpubReaderActivity.togglePanels(activity, true);
                            }
                            EpubReaderActivity.setBigImageVisible(activity, true);
                            EpubReaderActivity.setBigImage(activity, bitmap);
                            EpubReaderActivity.setBigImageZoomed(activity, false);
                            EpubReaderActivity.placeBigImage(activity, y, bitmap);
                            activity.imgBackground.setBackgroundColor(
                                    EpubReaderActivity.getPreferences(activity).getBackgroundColor(activity));
                            activity.imgBackground.startAnimation(EpubReaderActivity.getFadeInAnimation(activity));
                            activity.imgBigImage.startAnimation(EpubReaderActivity.getZoomInAnimation(activity));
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
    public boolean isLastPage(PageInfo currentPage) {
        return !((EpubPaginator) pager).hasNextPage(currentPage);
    }

    @Override
    public boolean isChapterEnd(PageInfo currentPage) {
        return ((EpubPaginator) pager).isChapterEnd(currentPage);
    }

    @Override
    public boolean isBeforeChapterEnd(PageInfo currentPage) {
        return !((EpubPaginator) pager).hasPreviousPage(currentPage);
    }

    @Override
    public int getProgressPercent(PageInfo currentPage) {
        if (isLastPage(currentPage)) {
            return 100;
        }
        if (isBeforeChapterEnd(currentPage)) {
            return 0;
        }
        return (int) ((pageOf(currentPage) / (float) getTotalPages()) * 100);
    }

    @Override
    public int pageOf(PageInfo currentPage) {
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
    public int countPages() {
        return (int) epub.getSpine().size();
    }

    @Override
    public boolean isStartOfPage(PageInfo pageInfo) {
        return ((EpubPaginator) pager).canMoveLineForward(pageInfo);
    }

    @Override
    public boolean isAtLineStart(PageInfo pageInfo) {
        return ((EpubPaginator) pager).isAtBookStart(pageInfo);
    }

    @Override
    public void close() {
        try {
            // close and release are each guarded, so a failure in one does not skip the other or
            // the unregistering.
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
    public void openBook(String path, String name) {
        Epub.instance = new Epub(path, name, cacheDir);
        this.epub = Epub.instance;
        epub.load();

        TocIndexList c = Epub.instance.getTocLevels();
        TocIndexList p = Epub.instance.getTocParents();
        TocStringList t = Epub.instance.getTocTitles();
        TocStringList u = Epub.instance.getTocHrefs();
        // The synthetic root holds the top-level entries, those with parent index -1.
        TocNode epu = new TocNode("ROOT", "ROOT", -1, null);

        List<TocNode> chapters = new ArrayList<>();
        for (int i = 0; i < native_libsJNI.F1815a4bd686be00aba05d3ad88a63f63(c.pointer, c); i++) {
            int parentIndex = native_libsJNI.Ff2bda76a7e6a48b6555943fe21ff0b8c(p.pointer, p, i);
            TocNode parent = null;
            if (parentIndex == -1) {
                parent = epu;
            } else {
                // A parent index refers to an earlier entry, so parents must come before their
                // children in the list.
                parent = chapters.get(parentIndex);
            }
            TocNode chapter = new TocNode(t.get(i), u.get(i),
                    native_libsJNI.Ff2bda76a7e6a48b6555943fe21ff0b8c(c.pointer, c, i), parent);
            if (parentIndex == -1) {
                epu.children.add(chapter);
            } else {
                parent.children.add(chapter);
            }
            chapters.add(chapter);
        }
        TocLookup.rootNode = epu;
        TocNode root = TocLookup.rootNode;
        epub.buildIndex();

        // The per-chapter caches are made after loading so their size matches the spine;
        // pageTextLength relies on them existing.
        pageOffsets = new long[(int) epub.getSpine().size()];
        pageLineCounts = new int[(int) epub.getSpine().size()];
        computeTotalPages();
    }

    @EventSubscriber
    public void onEvent(HighlightClickedEvent event) {
        HighlightSpan span = event.getSpan();
        int highlightId = event.getHighlightId();
        EpubReaderHost host = (EpubReaderHost) readerHost;
        EpubReaderActivity activity = host.activity;
        if (!EpubReaderActivity.isLocked(activity)) {
            // Clicking the selected highlight again, or a negative id, only closes the popups.
            if (EpubReaderActivity.getSelectedHighlight(activity) != null
                    && highlightId == EpubReaderActivity.getSelectedHighlight(activity).id) {
                EpubReaderActivity.dismissPopups(activity);
            } else if (highlightId < 0) {
                EpubReaderActivity.dismissPopups(activity);
            } else if (activity.panelTop.isOpen()) {
                EpubReaderActivity.togglePanels(activity, true);
            } else {
                EpubReaderActivity.dismissPopups(activity);
                EpubReaderActivity.setSelectedHighlight(activity,
                        BookManager.getInstance(activity).getHighlight(highlightId));
                if (EpubReaderActivity.getSelectedHighlight(activity) == null) {
                    // the highlight no longer exists: drop its span from the page
                    ((Spannable) EpubReaderActivity.getReaderFragment(activity).readerView.getEpubReaderView()
                            .getText()).removeSpan(span);
                    EpubReaderActivity.getReaderFragment(activity).readerView.removeHighlight(highlightId);
                } else {
                    EpubReaderActivity.setSelectionController(activity, new SelectionController(
                            EpubReaderActivity.getReaderFragment(activity).readerView.getEpubReaderView(),
                            EpubReaderActivity.getSelectionListener(activity)));
                    EpubReaderActivity.getSelectionController(activity)
                            .select(EpubReaderActivity.getReaderFragment(activity).currentPage,
                                    EpubReaderActivity.getSelectedHighlight(activity).startAtomId,
                                    EpubReaderActivity.getSelectedHighlight(activity).startOffset,
                                    EpubReaderActivity.getSelectedHighlight(activity).endAtomId,
                                    EpubReaderActivity.getSelectedHighlight(activity).endOffset, span);
                    EpubReaderActivity.showHighlightMenu(activity, EpubReaderActivity.getSelectedHighlight(activity),
                            EpubReaderActivity.getSelectedHighlight(activity).colorIndex);
                }
            }
        }
    }

    public final Position findNextMatch(PageInfo pageInfo) {
        Position currentPosition = pageInfo.end;
        Position nextMatchPosition = null;
        int matchIndaxOnPage = pageInfo.nextMatchIndex();
        if (matchIndaxOnPage == -1) {
            for (int i = 0; i < searchResults.size(); i++) {
                // Returns the first hit after the page end in this chapter, or else the first in a
                // later chapter; the list is assumed ordered by chapter and atom.
                if (searchResults.get(i).chapterIndex == currentPosition.chapter
                        && searchResults.get(i).offset > currentPosition.atomId) {
                    nextMatchPosition = new Position(searchResults.get(i).chapterIndex,
                            searchResults.get(i).offset, -1);
                    break;
                } else if (searchResults.get(i).chapterIndex > currentPosition.chapter) {
                    nextMatchPosition = new Position(searchResults.get(i).chapterIndex, searchResults.get(i).offset, -1);
                    break;
                }
            }
        } else {
            // A match on the current page is used directly, with its offset from the page.
            nextMatchPosition = new Position(pageInfo.chapterIndex, currentPosition.atomId, matchIndaxOnPage);
        }
        return nextMatchPosition;
    }

    public final Position findPreviousMatch(PageInfo pageInfo) {
        Position currentPosition = pageInfo.start;
        Position previousMatchPosition = null;
        int matchIndexOnPage = pageInfo.previousMatchIndex();
        if (matchIndexOnPage == -1) {
            // Scans backward for the last hit before the page start in this chapter, or else the
            // last in an earlier chapter.
            for (int i = searchResults.size() - 1; i >= 0; i--) {
                if (searchResults.get(i).chapterIndex == currentPosition.chapter
                        && searchResults.get(i).offset < currentPosition.atomId) {
                    previousMatchPosition = new Position(searchResults.get(i).chapterIndex,
                            searchResults.get(i).offset, -1);
                    break;
                } else if (searchResults.get(i).chapterIndex < currentPosition.chapter) {
                    previousMatchPosition = new Position(searchResults.get(i).chapterIndex,
                            searchResults.get(i).offset, -1);
                    break;
                }
            }
        } else {
            previousMatchPosition = new Position(pageInfo.chapterIndex, currentPosition.atomId, matchIndexOnPage);
        }
        return previousMatchPosition;
    }

    public static class SearchHit {

        public String title;
        public String matchText;
        public int chapterIndex;
        public long offset;
        public List<PageInfo> matches;
        public int pageIndex;

        public SearchHit(int pageIdx, String title) {
            this.pageIndex = pageIdx;
            this.title = title;
        }

        /**
         * matchText holds the chapter href here; the chapter index is derived from it.
         */
        public SearchHit(Epub epub, String matchText, long offset) {
            this.pageIndex = 1;
            this.matchText = matchText;
            this.chapterIndex = epub.chapterIndexOf(matchText);
            this.offset = offset;
            this.matches = new ArrayList<>();
        }

        public PageInfo getFirstLocation() {
            return matches.get(0);
        }


        public int getPageIndex() {
            return pageIndex;
        }


        /**
         * Hits compare equal by chapter and atom only; hashCode is not overridden to match.
         */
        @Override
        public boolean equals(Object o) {
            if (o instanceof SearchHit) {
                SearchHit hit = (SearchHit) o;
                return chapterIndex == hit.chapterIndex && offset == hit.offset;
            } else {
                return false;
            }
        }

        public SearchHit(int pageIdx) {
            this.pageIndex = pageIdx;
        }
    }

}
