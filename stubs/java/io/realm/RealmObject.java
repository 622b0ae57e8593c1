// Stand-in for io.realm.RealmObject: the base of the stored models. A managed object is the very
// instance kept by the stand-in store (see RealmStore); "store" is null for unmanaged copies.
package io.realm;

public abstract class RealmObject {

    transient RealmStore store;

    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        store.delete(this);
    }

    public final boolean isValid() {
        return store != null && store.contains(this);
    }

    public final boolean isManaged() {
        return store != null;
    }
}
