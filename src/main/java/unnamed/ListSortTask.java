package unnamed;

import java.util.ArrayList;

public final class ListSortTask implements Runnable {
    public final ArrayList mItems;

    public ListSortTask(ArrayList list) {
        // Keeps a reference to the caller's list, not a copy.
        this.mItems = list;
    }

    public void run() {
        ListSorter.sort(this.mItems, 4);
    }
}
