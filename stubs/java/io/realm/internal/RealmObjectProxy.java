// Stand-in for io.realm.internal.RealmObjectProxy. The stand-in store keeps plain model objects, so
// no class implements it and the models' "instanceof" checks are always false.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
