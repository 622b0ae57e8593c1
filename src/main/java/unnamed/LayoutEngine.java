package unnamed;

import android.text.Layout;
import android.text.Spannable;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the blocks pages are cut from: a node read through pageSource, turned into styled text by
 * spanBuilder and laid out at the page width with the reader's paint and line spacing.
 */
public class LayoutEngine {

    /** Blocks kept for page turns; enough for several pages back and forth. */
    public static final int CACHE_SIZE = 64;

    public SourceLoader pageSource;

    public TextPaint paint;

    public TextStyle defaultStyle;

    public SpannableFactory spanBuilder;

    public final Map<String, SpannableLayoutHolder> cache =
            new LinkedHashMap<String, SpannableLayoutHolder>(CACHE_SIZE, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<String, SpannableLayoutHolder> eldest) {
                    return size() > CACHE_SIZE;
                }
            };

    /** What the cached blocks were laid out with; a change empties the cache. */
    public String cacheSignature = "";

    public LayoutEngine(SourceLoader pageSource, TextPaint paint, TextStyle style) {
        this.pageSource = pageSource;
        this.paint = paint;
        this.defaultStyle = style;
        this.spanBuilder = new ChapterTextBuilder(style);
    }

    /** The block at atomId of a chapter, built fresh (for callers that change spanBuilder between calls). */
    public SpannableLayoutHolder buildPage(int chapterIndex, long atomId) {
        return build(pageSource.nodeAt(chapterIndex, atomId), defaultStyle);
    }

    public SpannableLayoutHolder build(HighlightedText node, TextStyle style) {
        Spannable text = spanBuilder.toSpannable(node);
        return new SpannableLayoutHolder(node, layout(text, style), text);
    }

    public StaticLayout layout(CharSequence text, TextStyle style) {
        // Same spacing as the page view (extra = lineSpacing, multiplier 1); font padding is left
        // to the paginator's height allowance.
        return new StaticLayout(text, paint, Math.max(1, style.pageWidth), Layout.Alignment.ALIGN_NORMAL, 1f,
                style.lineSpacing, false);
    }

    /** The block at atomId (a "none" id is the chapter start) read through source, cached. */
    public SpannableLayoutHolder blockAt(SourceLoader source, int chapterIndex, long atomId) {
        String signature = paint.getTextSize() + ":" + paint.getTypeface() + ":" + defaultStyle.fontSize + ":"
                + defaultStyle.lineSpacing + ":" + defaultStyle.pageWidth + ":" + defaultStyle.pageHeight + ":"
                + System.identityHashCode(spanBuilder);
        if (!signature.equals(cacheSignature)) {
            cache.clear();
            cacheSignature = signature;
        }
        String prefix = System.identityHashCode(source) + ":" + chapterIndex + ":";
        SpannableLayoutHolder block = cache.get(prefix + atomId);
        if (block == null) {
            block = build(source.nodeAt(chapterIndex, atomId), defaultStyle);
            cache.put(prefix + atomId, block);
            cache.put(prefix + block.nativeHandle, block);
        }
        return block;
    }

    /** The block after this one in its chapter, or null at the chapter end. */
    public SpannableLayoutHolder nextBlock(SourceLoader source, SpannableLayoutHolder block) {
        long next = block.source.getNextOffset();
        if (SourceLoader.isNone(next) || next == block.nativeHandle) {
            return null;
        }
        return blockAt(source, block.source.index, next);
    }

    /** The block before this one in its chapter, or null at the chapter start. */
    public SpannableLayoutHolder previousBlock(SpannableLayoutHolder block) {
        long previous = block.source.getPrevOffset();
        if (SourceLoader.isNone(previous) || previous == block.nativeHandle) {
            return null;
        }
        return blockAt(pageSource, block.source.index, previous);
    }
}
