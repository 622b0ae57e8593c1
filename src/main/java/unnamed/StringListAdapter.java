/*
 * Adapts an OsList of strings to RealmListAccessor, casting each value to String on the way in and
 * on the way out.
 */
package unnamed;

import io.realm.internal.OsList;

import java.util.Locale;

public final class StringListAdapter extends RealmListAccessor {

    public StringListAdapter(RealmObjectContext context, OsList list, Class<?> itemClass) {
        super(context, list, itemClass);
    }

    @Override
    public Object get(int index) {
        // The element is cast to String, so a non-string element throws ClassCastException.
        return (String) osList.e(index);
    }

    // Only null or String values are accepted.
    @Override
    public void append(Object value) {
        // A null returns at once; any other non-String, such as an Integer, throws
        // IllegalArgumentException naming java.lang.String and java.lang.Integer.
        if (value == null) {
            return;
        }
        if (!(value instanceof String)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    String.class.getName(),
                    value.getClass().getName()));
        }
    }

    @Override
    public void add(Object value) {
        // add, set and insert cast to String first, so a non-string value throws
        // ClassCastException before the list is touched.
        osList.a((String) value);
    }

    @Override
    public void set(int index, Object value) {
        osList.a(index, (String) value);
    }

    @Override
    public void insert(int index, Object value) {
        osList.b(index, (String) value);
    }
}
