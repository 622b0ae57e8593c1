/*
 * Holds a keyer and two insertion-ordered maps: Object keys to item lists, and Object to TKey. The
 * constructor starts both maps empty, with a DefaultItemKeyer.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

public class ItemMultiMap<TKey, TItemValue> {

    public ItemKeyer<TKey, TItemValue> keyer;

    public LinkedHashMap<Object, List<TItemValue>> itemsByGroup;
    public LinkedHashMap<Object, TKey> keyByItem;

    public ItemMultiMap() {
        this.keyer = new DefaultItemKeyer();
        this.itemsByGroup = new LinkedHashMap<>();
        this.keyByItem = new LinkedHashMap<>();
    }

    /**
     * Declares no methods, so the keyer offers nothing to call through this type.
     */
    interface ItemKeyer<TKey, TItemValue> {
    }
}
