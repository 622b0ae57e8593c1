package unnamed;

import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;

import ir.privazo.native_libs.epub_engine.Epub;

/**
 * Cuts chapters into pages. A chapter is a chain of blocks (one engine node each, laid out by
 * blockBuilder at the page width); a page stacks the lines of consecutive blocks until the page
 * height is full and never crosses a chapter end. Page edges are (chapter, block atom id, offset in
 * the block's text), and the page text joins the blocks' pieces with a line break where a block
 * does not end with one.
 */
public class EpubPaginator {

    /** Guards the walks over a chapter's blocks against a node chain that never ends. */
    public static final int MAX_BLOCKS = 100000;

    public Epub epub;

    public TextPaint paint;

    public TextStyle style;

    /** Plain nodes; blockBuilder reads through a search source instead while a search is shown. */
    public SourceLoader nodeSource;

    public LayoutEngine blockBuilder;

    public int chapterCount = -1;

    public EpubPaginator(Epub epub, TextPaint paint, TextStyle style) {
        this.epub = epub;
        this.paint = paint;
        this.style = style;
        this.nodeSource = new SourceLoader(epub);
        this.blockBuilder = new LayoutEngine(nodeSource, paint, style);
    }

    /** Pages built from now on mark the matches of query. */
    public void setSearchQuery(String query) {
        EpubPageSource source = new EpubPageSource(epub);
        source.body = query;
        blockBuilder.pageSource = source;
    }

    public int getChapterCount() {
        if (chapterCount < 0) {
            Spine spine = epub.getSpine();
            chapterCount = (int) spine.size();
            spine.release();
        }
        return chapterCount;
    }

    /** Characters per line and lines per page for sample text laid out like a page. */
    public PageMetrics measurePage(String sample) {
        StaticLayout layout = blockBuilder.layout(sample == null ? "" : sample, style);
        int lines = layout.getLineCount();
        int lineChars = lines > 1 ? layout.getLineStart(lines - 1) / (lines - 1) : layout.getText().length();
        int lineHeight = layout.getLineBottom(0) - layout.getLineTop(0);
        return new PageMetrics(lineChars, lineHeight > 0 ? pageHeight() / lineHeight : 1);
    }

    /** Height the lines of a page may fill; the page view adds font padding above and below. */
    public int pageHeight() {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        return style.pageHeight - (fm.ascent - fm.top) - (fm.bottom - fm.descent);
    }

    /** Lines of a block that show on a page: an empty block has none, and a closing line break adds none. */
    public static int lineCount(SpannableLayoutHolder block) {
        int length = block.spannable.length();
        if (length == 0) {
            return 0;
        }
        int count = block.layout.getLineCount();
        if (count > 1 && block.spannable.charAt(length - 1) == '\n' && block.layout.getLineStart(count - 1) == length) {
            count--;
        }
        return count;
    }

    /** The line holding offset, or lineCount when offset is past the block's last line. */
    public static int lineAt(SpannableLayoutHolder block, int offset) {
        int count = lineCount(block);
        if (count == 0 || offset >= block.layout.getLineEnd(count - 1)) {
            return count;
        }
        return Math.min(block.layout.getLineForOffset(Math.max(0, offset)), count - 1);
    }

    public static int lineHeight(SpannableLayoutHolder block, int line) {
        return block.layout.getLineBottom(line) - block.layout.getLineTop(line);
    }

    /**
     * The page starting at the line that holds offset in block, filled down to the page height or
     * up to limit (exclusive) when given; null when no line is left in the chapter from there.
     */
    public PageLocation fill(int chapterIndex, SpannableLayoutHolder block, int offset, TextPosition limit) {
        int height = pageHeight();
        int used = 0;
        PageLocation page = null;
        SpannableStringBuilder text = new SpannableStringBuilder();
        int first = lineAt(block, offset);
        for (int n = 0; block != null && n < MAX_BLOCKS; n++) {
            int count = lineCount(block);
            int last = first - 1;
            while (last + 1 < count) {
                int h = lineHeight(block, last + 1);
                // the first line always goes in, even when it is taller than the page
                if ((page != null || last >= first) && used + h > height) {
                    break;
                }
                if (limit != null && block.nativeHandle == limit.timestamp
                        && block.layout.getLineStart(last + 1) >= limit.minor) {
                    break;
                }
                used += h;
                last++;
            }
            if (last >= first) {
                int start = block.layout.getLineStart(first);
                int end = block.layout.getLineEnd(last);
                if (page == null) {
                    page = new PageLocation(chapterIndex, block.nativeHandle, start);
                }
                int gap = text.length() > 0 && text.charAt(text.length() - 1) != '\n' ? 1 : 0;
                if (gap > 0) {
                    text.append('\n');
                }
                page.addLayout(block, gap);
                text.append(block.spannable.subSequence(start, end));
                page.end = new TextPosition(chapterIndex, block.nativeHandle, end);
            }
            if (last + 1 < count) {
                break;
            }
            block = blockBuilder.nextBlock(blockBuilder.pageSource, block);
            first = 0;
        }
        if (page != null) {
            page.text = text;
        }
        return page;
    }

    /** The page that starts at (or holds) position; offset -1 stands for the block start. */
    public PageLocation pageAt(TextPosition position) {
        int chapterIndex = Math.max(0, Math.min(position.major, getChapterCount() - 1));
        SpannableLayoutHolder block = blockBuilder.blockAt(blockBuilder.pageSource, chapterIndex, position.timestamp);
        return pageFromBlock(new TextPosition(chapterIndex, block.nativeHandle, Math.max(0, position.minor)), block,
                false);
    }

    /**
     * The page starting at position inside block (block's own atom). fromPrevious tells that block
     * was reached by stepping back from the next one; the page is built the same way.
     */
    public PageLocation pageFromBlock(TextPosition position, SpannableLayoutHolder block, boolean fromPrevious) {
        PageLocation page = fill(position.major, block, position.minor, null);
        if (page != null) {
            return page;
        }
        // past the last line of the chapter: show its last page, unless the chapter is empty
        PageLocation last = lastPageOf(position.major);
        if (last != null) {
            return last;
        }
        PageLocation empty = new PageLocation(position.major, block.nativeHandle, 0);
        empty.text = "";
        return empty;
    }

    public PageLocation nextPage(PageLocation page) {
        SpannableLayoutHolder block = blockBuilder.blockAt(blockBuilder.pageSource, page.chapterIndex,
                page.end.timestamp);
        PageLocation next = fill(page.chapterIndex, block, page.end.minor, null);
        for (int chapter = page.chapterIndex + 1; next == null && chapter < getChapterCount(); chapter++) {
            next = fill(chapter, blockBuilder.blockAt(blockBuilder.pageSource, chapter, -1), 0, null);
        }
        return next != null ? next : page;
    }

    public PageLocation previousPage(PageLocation page) {
        SpannableLayoutHolder block = blockBuilder.blockAt(blockBuilder.pageSource, page.chapterIndex,
                page.start.timestamp);
        PageLocation previous = fillBackward(page.chapterIndex, block, lineAt(block, page.start.minor), page.start);
        for (int chapter = page.chapterIndex - 1; previous == null && chapter >= 0; chapter--) {
            previous = lastPageOf(chapter);
        }
        return previous != null ? previous : page;
    }

    /**
     * The page that ends where limit is: lines are taken upward from line (exclusive) of block until
     * the page height is full. Null when nothing of the chapter is above.
     */
    public PageLocation fillBackward(int chapterIndex, SpannableLayoutHolder block, int line, TextPosition limit) {
        int height = pageHeight();
        int used = 0;
        SpannableLayoutHolder top = null;
        int topLine = 0;
        for (int n = 0; block != null && n < MAX_BLOCKS; n++) {
            while (line > 0) {
                int h = lineHeight(block, line - 1);
                if (top != null && used + h > height) {
                    return fill(chapterIndex, top, top.layout.getLineStart(topLine), limit);
                }
                used += h;
                line--;
                top = block;
                topLine = line;
            }
            block = blockBuilder.previousBlock(block);
            if (block != null) {
                line = lineCount(block);
            }
        }
        return top == null ? null : fill(chapterIndex, top, top.layout.getLineStart(topLine), limit);
    }

    /** The last page of a chapter, filled upward from its end; null for an empty chapter. */
    public PageLocation lastPageOf(int chapterIndex) {
        // the chain is walked on the nodes alone; only the last block is laid out
        SourceLoader source = blockBuilder.pageSource;
        HighlightedText node = source.nodeAt(chapterIndex, -1);
        for (int n = 0; n < MAX_BLOCKS; n++) {
            long next = node.getNextOffset();
            if (SourceLoader.isNone(next) || next == node.getStartOffset()) {
                break;
            }
            node = source.nodeAt(chapterIndex, next);
        }
        SpannableLayoutHolder block = blockBuilder.blockAt(source, chapterIndex, node.getStartOffset());
        return fillBackward(chapterIndex, block, lineCount(block), null);
    }

    /** Whether a block chain from block on holds no line to show. */
    public boolean isEmptyFrom(SpannableLayoutHolder block, boolean forward) {
        for (int n = 0; block != null && n < MAX_BLOCKS; n++) {
            if (lineCount(block) > 0) {
                return false;
            }
            block = forward ? blockBuilder.nextBlock(blockBuilder.pageSource, block) : blockBuilder.previousBlock(block);
        }
        return true;
    }

    /** True when nothing of the page's chapter comes after the page. */
    public boolean isChapterEnd(PageLocation page) {
        SpannableLayoutHolder block = blockBuilder.blockAt(blockBuilder.pageSource, page.chapterIndex,
                page.end.timestamp);
        return lineAt(block, page.end.minor) >= lineCount(block)
                && isEmptyFrom(blockBuilder.nextBlock(blockBuilder.pageSource, block), true);
    }

    /** True when nothing of the page's chapter comes before the page. */
    public boolean isChapterStart(PageLocation page) {
        SpannableLayoutHolder block = blockBuilder.blockAt(blockBuilder.pageSource, page.chapterIndex,
                page.start.timestamp);
        return lineAt(block, page.start.minor) == 0 && isEmptyFrom(blockBuilder.previousBlock(block), false);
    }

    public boolean hasNextPage(PageLocation page) {
        return !isChapterEnd(page) || page.chapterIndex < getChapterCount() - 1;
    }

    public boolean hasPreviousPage(PageLocation page) {
        return page.chapterIndex > 0 || !isChapterStart(page);
    }

    /** Moving one line down needs more text of the chapter below the page. */
    public boolean canMoveLineForward(PageLocation page) {
        return !isChapterEnd(page);
    }

    public boolean isAtBookStart(PageLocation page) {
        return page.chapterIndex == 0 && isChapterStart(page);
    }

    /**
     * The whole blocks of a chapter from startAtomId up to the one at or after endAtomId, for text
     * between two points; withHighlights keeps the search marks, else plain nodes are read.
     */
    public PageLocation buildPage(int chapterIndex, long startAtomId, long endAtomId, boolean withHighlights) {
        SourceLoader source = withHighlights ? blockBuilder.pageSource : nodeSource;
        SpannableLayoutHolder block = blockBuilder.blockAt(source, chapterIndex, startAtomId);
        PageLocation page = new PageLocation(chapterIndex, block.nativeHandle, 0);
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (int n = 0; block != null && n < MAX_BLOCKS; n++) {
            int gap = text.length() > 0 && text.charAt(text.length() - 1) != '\n' ? 1 : 0;
            if (gap > 0) {
                text.append('\n');
            }
            page.addLayout(block, gap);
            text.append(block.spannable);
            page.end = new TextPosition(chapterIndex, block.nativeHandle, block.spannable.length());
            if (block.nativeHandle >= endAtomId) {
                break;
            }
            block = blockBuilder.nextBlock(source, block);
        }
        page.text = text;
        return page;
    }

    /** Part of a block's styled text. */
    public CharSequence styledText(SpannableLayoutHolder block, int start, int end) {
        return block.spannable.subSequence(start, end);
    }
}
