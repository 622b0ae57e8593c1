package unnamed;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;

/*
 * Stand-in for the maker's download library (nene download manager), which no registry serves.
 */

/**
 * All known downloads, by id and by lookup key.
 */
public class DownloadItemStore {

    public final SparseArray<DownloadTaskImpl> itemsById = new SparseArray<>();
    public final HashMap<String, DownloadTaskImpl> itemsByKey = new HashMap<>();

    /** Null for an unknown id. */
    public synchronized DownloadTaskImpl getItem(int id) {
        return itemsById.get(id);
    }

    public synchronized void put(DownloadTaskImpl item) {
        itemsById.put(item.id, item);
        if (item.tag != null) {
            itemsByKey.put(item.tag, item);
        }
    }

    public synchronized void remove(DownloadTask item) {
        itemsById.remove(item.id);
        if (item.tag != null && itemsByKey.get(item.tag) == item) {
            itemsByKey.remove(item.tag);
        }
    }

    public synchronized ArrayList<DownloadTaskImpl> all() {
        ArrayList<DownloadTaskImpl> list = new ArrayList<>();
        for (int i = 0; i < itemsById.size(); i++) {
            list.add(itemsById.valueAt(i));
        }
        return list;
    }
}
