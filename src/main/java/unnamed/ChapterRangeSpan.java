package unnamed;

/**
 * Covers a built run of chapter text and names where it comes from: timestamp is the engine
 * offset of the run's start. Hidden runs (single-segment ones) hold no selectable positions, so
 * position lookups step over them.
 */
public class ChapterRangeSpan {
    public final long timestamp;
    public final boolean hidden;

    public ChapterRangeSpan(long timestamp, boolean hidden) {
        this.timestamp = timestamp;
        this.hidden = hidden;
    }
}
