/*
 * Mutable holder for two long values, start and end, both zero when created.
 */
package unnamed;

public class LongPair {
    public long start;
    public long end;
}
