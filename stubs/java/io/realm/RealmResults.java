// Stand-in for io.realm.RealmResults: a snapshot of the objects a query matched (not live).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    final List<E> items;

    RealmResults(List<E> items) {
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    public E first() {
        return items.get(0);
    }

    public RealmResults<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String field, Sort order) {
        List<E> sorted = new ArrayList<>(items);
        RealmQuery.sortList(sorted, field, order);
        return new RealmResults<>(sorted);
    }

    /** Deletes every matched object from the database. */
    public boolean deleteAllFromRealm() {
        // Realm throws IllegalStateException outside a write transaction; this stub deletes
        // without checking for one.
        boolean any = !items.isEmpty();
        for (E item : items) {
            if (item instanceof RealmObject && ((RealmObject) item).isValid()) {
                ((RealmObject) item).deleteFromRealm();
            }
        }
        items.clear();
        return any;
    }
}
