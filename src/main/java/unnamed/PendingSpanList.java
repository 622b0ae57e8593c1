package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The style tags opened so far and not yet closed, in opening order.
 */
public class PendingSpanList {

    public List<PendingSpan> entries = new ArrayList<>();

    public int getCount() {
        return entries.size();
    }

    public PendingSpan get(int index) {
        return entries.get(index);
    }

    /** Where the latest open tag with this name and value started, or 0 when none is open. */
    public int findStart(String name, String value) {
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (entries.get(i).matches(name, value)) {
                return entries.get(i).position;
            }
        }
        return 0;
    }

    /** Drops the latest open tag with this name and value. */
    public void remove(String name, String value) {
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (entries.get(i).matches(name, value)) {
                entries.remove(i);
                return;
            }
        }
    }
}
