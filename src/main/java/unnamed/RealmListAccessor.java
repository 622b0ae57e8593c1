/*
 * Base for typed access to a native Realm list. Subclasses implement get, set, add, insert and
 * append for their element class. Size, resizing and removal by index act on the shared OsList
 * directly.
 */
package unnamed;

import io.realm.internal.OsList;

public abstract class RealmListAccessor<T> {
   public final RealmObjectContext realm;
   public final Class<T> elementClass;
   public final OsList osList;

   public RealmListAccessor(RealmObjectContext realm, OsList osList, Class<T> elementClass) {
      this.realm = realm;
      this.elementClass = elementClass;
      this.osList = osList;
   }

   public abstract T get(int index);

   public abstract void set(int index, Object value);

   public abstract void add(Object value);

   public abstract void insert(int index, Object value);

   public abstract void append(Object value);

   public final int size() {
      long count = this.osList.f();
      // The long count is clamped to int range, so a count of 3000000000 is reported as
      // Integer.MAX_VALUE.
      return count < 2147483647L?(int)count:Integer.MAX_VALUE;
   }

   public void setSize(int size) {
      this.osList.f(size);
   }

   public void removeIndex(int index) {
      this.osList.h(index);
   }
}
