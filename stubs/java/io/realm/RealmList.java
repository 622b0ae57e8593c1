// Stand-in for io.realm.RealmList: a plain list of model objects; stored as the ids of its elements.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    public RealmList(Collection<? extends E> items) {
        super(items);
    }

    /** Moves the element at oldPos to newPos, shifting the ones between. */
    public void move(int oldPos, int newPos) {
        add(newPos, remove(oldPos));
    }

    /** Deletes the element at the index from the database; the store also drops it from this list. */
    public void deleteFromRealm(int index) {
        E item = get(index);
        if (item instanceof RealmObject && ((RealmObject) item).store != null) {
            ((RealmObject) item).deleteFromRealm();
        }
        if (index < size() && get(index) == item) {
            remove(index);
        }
    }

    /** Deletes every element from the database and empties the list. */
    public boolean deleteAllFromRealm() {
        boolean any = !isEmpty();
        while (!isEmpty()) {
            deleteFromRealm(size() - 1);
        }
        return any;
    }
}
