/*
 * Computes a next id: null gives 1, otherwise current+1 cast to int. So 41 gives 42, and
 * Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
 */
package ir.zennetro.mybook.taghchecore.data;

public class RealmUtil {

    public static int nextId(Number current) {
        if (current != null) {
            int next = (int) (current.longValue() + 1L);
            return next;
        } else
            return 1;
    }
}
