/*
 * Delivers a reply to every callback waiting under a key in ItemModel's shared map. The key is
 * removed under the lock, so each waiting list is taken only once.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingCallbackDispatcher implements ReplyCallbacks.Callback<ItemModel.Entry> {
    public final String key;

    public PendingCallbackDispatcher(String str) {
        this.key = str;
    }

    @Override
    public void onReply(ItemModel.Entry entry) {
        ArrayList<ReplyCallbacks.Callback<ItemModel.Entry>> list;
        synchronized (ItemModel.lock) {
            list = ItemModel.callbacks.get(this.key);
            // A missing list means the map has no entry for this key, so there is nothing to
            // deliver.
            if (list == null) {
                return;
            }
            ItemModel.callbacks.remove(this.key);
        }
        // callbacks are run outside the lock
        for (int i = 0; i < list.size(); i++) {
            list.get(i).onReply(entry);
        }
    }
}
