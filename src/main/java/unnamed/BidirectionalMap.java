/*
 * Holds two hash maps, one from keys to values and one back.
 */
package unnamed;

import java.util.HashMap;

public class BidirectionalMap<TKey, TValue> {

    public HashMap<TKey, TValue> forwardMap = new HashMap<>();
    public HashMap<TValue, TKey> reverseMap = new HashMap<>();
}
