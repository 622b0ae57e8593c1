/*
 * Collects ItemsOnDesk entries with a subscribed flag and a count, and answers whether a book id
 * is among the entries by scanning them in order.
 */
package ir.zennetro.mybook.taghchecore.events;

import ir.zennetro.mybook.taghchecore.data.response.ItemsOnDesk;

import java.util.ArrayList;
import java.util.List;

public class BookSubscriptionChangedEvent {
    public List<ItemsOnDesk> items = new ArrayList<>();
    public boolean subscribed = false;
    public int count = 0;

    public BookSubscriptionChangedEvent(List<ItemsOnDesk> desks, boolean subscribed, int count) {
        if (items == null)
            items = new ArrayList<>();
        // Adds every entry of desks to the list; a null desks argument makes ArrayList.addAll
        // throw NullPointerException.
        items.addAll(desks);
        this.subscribed = subscribed;
        this.count = count;
    }

    /**
     * Returns true on the first entry whose bookId matches, false for an empty list.
     */
    public boolean containsBook(int id) {
        if (items != null) {
            for (ItemsOnDesk desk : items) {
                if (desk.bookId == id)
                    return true;
            }
        }
        return false;
    }

    /**
     * The list holds one entry built from the id, while subscribed stays false and count stays
     * zero.
     */
    public BookSubscriptionChangedEvent(int id) {
        if (items == null)
            items = new ArrayList<>();
        items.add(new ItemsOnDesk(id));
    }
}
