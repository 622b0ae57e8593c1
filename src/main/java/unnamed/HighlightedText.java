/*
 * Builds a list of text segments from an ordered sequence of markup tags, all read once in the
 * constructor. Opening "+" tags collect attributes that attach to the next offset segment, closing
 * "-" tags annotate the last segment, offset tags create segments, and prev/next tags record
 * navigation offsets. While building the list, it also records in ascending order the plain-text
 * positions where highlighted runs begin. The highlight lookup methods search that list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HighlightedText implements Serializable {
    public long prevOffset;
    public long nextOffset;
    public long startOffset;
    public int index;
    public String source;

    public List<HtmlElement> segments;
    public ArrayList<Integer> highlightStarts = new ArrayList<Integer>();
    public boolean hasHighlight;

    public HighlightedText(NativeObject2 in, String source, int index, long offset) {
        this.startOffset = offset;
        this.index = index;
        this.source = source;

        this.segments = new ArrayList<HtmlElement>();

        // Set by an opening highlight tag and consumed by the next offset tag in pipe form, which
        // records a highlight start.
        boolean instar = false;

        String highlightStartTag = "highlight";

        // Running length of segment text so far; line break segments do not add to it.
        int plainTextLength = 0;
        LinkedHashMap<String, String> pendingAttributes = new LinkedHashMap<String, String>();
        for (int i = 0; i < in.getSize(); i++) {
            MarkupTag tag = in.getItemAt(i);

            if (tag.getName().startsWith("+")) {
                // An opening tag with any other name clears the flag again.
                instar = tag.getName().equals("+" + highlightStartTag);
                pendingAttributes.put(tag.getName(), tag.getValue());
            } else if (tag.getName().startsWith("-")) {

                if (tag.getName().equals("-" + highlightStartTag)) {
                    instar = false;
                }

                // Closing tags annotate the most recent segment, so one that arrives before any
                // segment makes get(-1) throw IndexOutOfBoundsException.
                segments.get(segments.size() - 1).attributes.put(tag.getName(), tag.getValue());

            } else if (OFFSET_TAG.equals(tag.getName())) {

                HtmlElement el;
                // The pipe form is parsed as a long and two ints, e.g. "12|3|4"; fewer fields
                // throw ArrayIndexOutOfBoundsException and non-numeric ones NumberFormatException.
                if (tag.getValue().contains("|")) {
                    String[] s = tag.getValue().split("\\|");

                    long dat = Long.parseLong(s[0].trim());
                    int offs = Integer.parseInt(s[1].trim());
                    int len = Integer.parseInt(s[2].trim());

                    el = new HtmlElement(this.source, dat, offs, len);

                    if (instar) {
                        highlightStarts.add(plainTextLength);
                        hasHighlight = true;
                        instar = false;
                    }
                } else {
                    // The plain form is passed as a single long and, unlike the start offset form,
                    // is not trimmed.
                    el = new HtmlElement(this.source, Long.valueOf(tag.getValue()));
                }

                plainTextLength += el.text.length();
                // Pending attributes move to this segment and a fresh map starts, so each opening
                // tag applies to one segment.
                el.setAttributes(pendingAttributes);
                pendingAttributes = new LinkedHashMap<String, String>();
                this.segments.add(el);
            } else if (START_OFFSET.equals(tag.getName())) {

                HtmlElement el;

                if (tag.getValue().contains("|")) {
                    String[] s = tag.getValue().split("\\|");

                    // Unlike the offset tag above, these fields are parsed without trimming.
                    long dat = Long.parseLong(s[0]);
                    int offs = Integer.parseInt(s[1]);
                    int len = Integer.parseInt(s[2]);

                    el = new HtmlElement(this.source, dat, offs, len);

                    if (instar) {
                        highlightStarts.add(plainTextLength);
                        hasHighlight = true;
                        instar = false;
                    }
                } else {
                    // Only the plain form of this tag updates startOffset.
                    this.startOffset = Long.valueOf(tag.getValue().trim());
                    el = new HtmlElement(this.source, Long.valueOf(tag.getValue().trim()));
                }

                if (el.text != null) {
                    plainTextLength += el.text.length();
                }
                el.setAttributes(pendingAttributes);
                pendingAttributes = new LinkedHashMap<String, String>();
                this.segments.add(el);
            } else if (LINE_BREAK_TAG.equals(tag.getName())) {
                // Line break segments take no pending attributes and do not advance
                // plainTextLength.
                HtmlElement el = new HtmlElement(this.source, "\n");
                this.segments.add(el);
            } else if (PREV_OFFSET_TAG.equals(tag.getName())) {
                this.prevOffset = Long.valueOf(tag.getValue());
            } else if (NEXT_OFFSET_TAG.equals(tag.getName())) {
                this.nextOffset = Long.valueOf(tag.getValue());
            }
        }
    }

    private static final String OFFSET_TAG = "*offset";
    private static final String START_OFFSET = "*start_offset";
    private static final String PREV_OFFSET_TAG = "*prev_offset";
    private static final String NEXT_OFFSET_TAG = "*next_offset";
    private static final String LINE_BREAK_TAG = "*line_break";

    public long getNextOffset() {
        // Both -1 and 0xffffffffL are reported as -1; the two getters below apply the same
        // mapping.
        return nextOffset != -1 && nextOffset != 0xffffffffL ? nextOffset : -1;
    }

    public long getStartOffset() {
        return startOffset != -1 && startOffset != 0xffffffffL ? startOffset : -1;
    }

    public long getPrevOffset() {
        return prevOffset != -1 && prevOffset != 0xffffffffL ? prevOffset : -1;
    }

    public HtmlElement getSegment(int i) {
        return segments.get(i);
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("");
        for (HtmlElement e : segments) {
            b.append(e.text);
        }
        return b.toString();
    }

    public int getHighlightStart(int index) {
        return highlightStarts.get(index);
    }

    /**
     * Returns the first recorded start strictly after curEnd, or -1. The list is ascending because
     * plainTextLength never decreases.
     */
    public int getNextHighlightStart(int curEnd) {
        for (int i = 0; i < highlightStarts.size(); i++) {
            if (highlightStarts.get(i) > curEnd)
                return highlightStarts.get(i);
        }
        return -1;
    }

    /**
     * The mirror of getNextHighlightStart: the last start strictly before curStart, or -1.
     */
    public int getPrevHighlightStart(int curStart) {
        for (int i = highlightStarts.size() - 1; i >= 0; i--) {
            if (highlightStarts.get(i) < curStart)
                return highlightStarts.get(i);
        }
        return -1;
    }

    public boolean isSingleSegment() {
        // True only when there is exactly one segment and it reports itself plain.
        return segments != null && segments.size() == 1 && segments.get(0).isPlain();
    }
}
