/*
 * Pairs a clicked highlight with an int index, so a listener receives both in one object.
 */
package ir.privazo.privazo_epub.highlight;

import unnamed.Highlight;

public class HighlightClickedEvent {
    public Highlight highlight;
    public int index;

    public HighlightClickedEvent(Highlight highlight, int index) {
        this.index = index;
        this.highlight = highlight;
    }

    public int getIndex() {
        return index;
    }

    public Highlight getHighlight() {
        return highlight;
    }
}
