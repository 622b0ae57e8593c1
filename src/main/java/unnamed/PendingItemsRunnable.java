/*
 * Replays a batch of pending moves. It calls owner.animateMove for each PendingMove in the list,
 * then empties the list and removes it from owner.pendingMoves.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class PendingItemsRunnable implements Runnable {
    public final ItemOwner owner;
    public final ArrayList pendingItems;

    public PendingItemsRunnable(ItemOwner owner, ArrayList pendingItems) {
        this.owner = owner;
        this.pendingItems = pendingItems;
    }

    public void run() {
        Iterator it = this.pendingItems.iterator();

        while (it.hasNext()) {
            // The list is raw, so any element that is not a PendingMove throws ClassCastException
            // and stops the batch.
            ItemOwner.PendingMove next = (ItemOwner.PendingMove) it.next();
            owner.animateMove(next.holder, next.fromX, next.fromY, next.toX, next.toY);
        }

        this.pendingItems.clear();
        this.owner.pendingMoves.remove(this.pendingItems);
    }
}
