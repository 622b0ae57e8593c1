package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a chapter: where it starts and ends (chapter, atom id, offset in the atom), the text
 * shown on it and the laid-out text blocks it was cut from. A location built only from numbers
 * (a stored position, a jump target) has start == end and no blocks until the engine lays it out.
 */
public class PageLocation {

    public int chapterIndex;

    public TextPosition start;

    public TextPosition end;

    /** Text of the page; the reader views show it as a Spannable. */
    public CharSequence text;

    /** Laid-out blocks the page text is joined from, in order. */
    public final List<SpannableLayoutHolder> layouts = new ArrayList<>();

    /** For each block, how many characters of the page text come before the block's own text. */
    public final List<Integer> layoutOffsets = new ArrayList<>();

    /** Start of a chapter. */
    public PageLocation(int chapterIndex) {
        this(chapterIndex, 0L, 0);
    }

    public PageLocation(int chapterIndex, long atomId, int offset) {
        this.chapterIndex = chapterIndex;
        this.start = new TextPosition(chapterIndex, atomId, offset);
        this.end = this.start;
    }

    public void addLayout(SpannableLayoutHolder holder, int offset) {
        layouts.add(holder);
        layoutOffsets.add(offset);
    }

    public int getLayoutCount() {
        return layouts.size();
    }

    public SpannableLayoutHolder getLayoutHolder(int index) {
        return layouts.get(index);
    }

    public int getLayoutOffset(int index) {
        return layoutOffsets.get(index);
    }

    /** First laid-out block of the page. */
    public SpannableLayoutHolder startBlock() {
        return layouts.get(0);
    }

    /** Last laid-out block of the page. */
    public SpannableLayoutHolder endBlock() {
        return layouts.get(layouts.size() - 1);
    }

    /**
     * Offset, in the page's last atom, of the first search match after this page (the atom goes on
     * past end), or -1.
     */
    public int nextMatchIndex() {
        if (layouts.isEmpty() || endBlock().source == null) {
            return -1;
        }
        return endBlock().source.getNextHighlightStart(end.minor - 1);
    }

    /** Offset, in the page's first atom, of the last search match before this page, or -1. */
    public int previousMatchIndex() {
        if (layouts.isEmpty() || startBlock().source == null) {
            return -1;
        }
        return startBlock().source.getPrevHighlightStart(start.minor);
    }

    /** True when this page starts before the other one. */
    public boolean comesBefore(PageLocation other) {
        return start.compareTo(other.start) < 0;
    }

    @Override
    public String toString() {
        return chapterIndex + ":" + start.timestamp + ":" + start.minor;
    }
}
