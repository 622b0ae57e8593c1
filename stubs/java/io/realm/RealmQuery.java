// Stand-in for io.realm.RealmQuery: conditions are checked against the stored objects in memory.
// Field names may follow links ("book.id"); through a list ("bookmarks.pageNo") any element counts.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;

public class RealmQuery<E> {

    public final Realm realm;
    final Class<E> cls;
    private final Deque<Group> groups = new ArrayDeque<>();
    private boolean negateNext;

    interface Condition {
        boolean test(Object obj);
    }

    private static final class Group implements Condition {
        final List<List<Condition>> terms = new ArrayList<>();
        boolean negated;

        Group() {
            terms.add(new ArrayList<Condition>());
        }

        @Override
        public boolean test(Object obj) {
            boolean result = false;
            for (List<Condition> term : terms) {
                boolean all = true;
                for (Condition c : term) {
                    if (!c.test(obj)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    result = true;
                    break;
                }
            }
            return negated != result;
        }
    }

    public RealmQuery(Realm realm, Class<E> cls) {
        this.realm = realm;
        this.cls = cls;
        groups.push(new Group());
    }

    private RealmQuery<E> add(final Condition condition) {
        final boolean negate = negateNext;
        negateNext = false;
        Group group = groups.peek();
        group.terms.get(group.terms.size() - 1).add(negate ? new Condition() {
            @Override
            public boolean test(Object obj) {
                return !condition.test(obj);
            }
        } : condition);
        return this;
    }

    /** The values the field path reaches from obj (several through a list, none through a null link). */
    static List<Object> values(Object obj, String path) {
        List<Object> current = new ArrayList<>();
        current.add(obj);
        for (String name : path.split("\\.")) {
            List<Object> next = new ArrayList<>();
            for (Object o : current) {
                if (o == null) continue;
                Field f = RealmStore.field(o.getClass(), name);
                Object v = RealmStore.read(f, o);
                if (v instanceof RealmList) next.addAll((RealmList<?>) v);
                else next.add(v);
            }
            current = next;
        }
        return current;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    private static boolean same(Object a, Object b, Case casing) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number && b instanceof Number) return compare(a, b) == 0;
        // Here equalsIgnoreCase folds every letter it knows, whereas Realm's Case.INSENSITIVE only
        // folds Latin-1 letters.
        if (a instanceof String && b instanceof String && casing == Case.INSENSITIVE) {
            return ((String) a).equalsIgnoreCase((String) b);
        }
        return a.equals(b);
    }

    public RealmQuery<E> equalTo(String field, Object value) {
        return equalTo(field, value, Case.SENSITIVE);
    }

    /**
     * Unlike Realm, whose equalTo has one overload per value type and rejects a value that does
     * not suit the field's type, this stub takes any Object and compares it as given, numbers by
     * value, so an Integer 3 equals a Long 3.
     */
    public RealmQuery<E> equalTo(final String field, final Object value, final Case casing) {
        realm.checkIfValid();
        return add(new Condition() {
            @Override
            public boolean test(Object obj) {
                for (Object v : values(obj, field)) if (same(v, value, casing)) return true;
                return false;
            }
        });
    }

    public RealmQuery<E> notEqualTo(String field, Object value) {
        return not().equalTo(field, value);
    }

    public RealmQuery<E> in(String field, Object[] values) {
        return in(field, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String field, Object[] values, Case casing) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        boolean negate = negateNext;
        negateNext = false;
        beginGroup();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) or();
            equalTo(field, values[i], casing);
        }
        Group group = groups.peek();
        group.negated = negate;
        return endGroup();
    }

    public RealmQuery<E> contains(String field, String value) {
        return contains(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(final String field, final String value, final Case casing) {
        realm.checkIfValid();
        return add(new Condition() {
            @Override
            public boolean test(Object obj) {
                for (Object v : values(obj, field)) {
                    if (!(v instanceof String)) continue;
                    // toLowerCase follows the default locale and all of Unicode, whereas Realm's
                    // case-insensitive matching only covers Latin-1 letters.
                    if (casing == Case.INSENSITIVE ? ((String) v).toLowerCase().contains(value.toLowerCase())
                            : ((String) v).contains(value)) return true;
                }
                return false;
            }
        });
    }

    /**
     * Realm's greaterThan, lessThan and their kin accept only number and Date values; this stub
     * compares any Comparable, so a String bound orders strings.
     */
    private RealmQuery<E> compareWith(final String field, final Object value, final int low, final int high) {
        realm.checkIfValid();
        return add(new Condition() {
            @Override
            public boolean test(Object obj) {
                for (Object v : values(obj, field)) {
                    if (v == null) continue;
                    int c = compare(v, value);
                    if (c >= low && c <= high) return true;
                }
                return false;
            }
        });
    }

    public RealmQuery<E> greaterThan(String field, Object value) {
        return compareWith(field, value, 1, Integer.MAX_VALUE);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, Object value) {
        return compareWith(field, value, 0, Integer.MAX_VALUE);
    }

    public RealmQuery<E> lessThan(String field, Object value) {
        return compareWith(field, value, Integer.MIN_VALUE, -1);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, Object value) {
        return compareWith(field, value, Integer.MIN_VALUE, 0);
    }

    /** Both ends included. */
    public RealmQuery<E> between(final String field, final Object from, final Object to) {
        realm.checkIfValid();
        return add(new Condition() {
            @Override
            public boolean test(Object obj) {
                for (Object v : values(obj, field)) {
                    if (v != null && compare(v, from) >= 0 && compare(v, to) <= 0) return true;
                }
                return false;
            }
        });
    }

    public RealmQuery<E> isNull(final String field) {
        return add(new Condition() {
            @Override
            public boolean test(Object obj) {
                List<Object> vs = values(obj, field);
                return vs.isEmpty() || vs.contains(null);
            }
        });
    }

    public RealmQuery<E> isNotNull(String field) {
        return not().isNull(field);
    }

    public RealmQuery<E> not() {
        negateNext = true;
        return this;
    }

    public RealmQuery<E> beginGroup() {
        Group group = new Group();
        group.negated = negateNext;
        negateNext = false;
        groups.push(group);
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().terms.add(new ArrayList<Condition>());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) throw new UnsupportedOperationException("endGroup() without beginGroup()");
        Group group = groups.pop();
        Group parent = groups.peek();
        parent.terms.get(parent.terms.size() - 1).add(group);
        return this;
    }

    private List<E> matches() {
        realm.checkIfValid();
        if (groups.size() != 1) throw new UnsupportedOperationException("Missing endGroup()");
        List<E> result = new ArrayList<>();
        Group root = groups.peek();
        for (E obj : realm.store.all(cls)) {
            if (root.test(obj)) result.add(obj);
        }
        return result;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(matches());
    }

    public RealmResults<E> findAllSorted(String field) {
        return findAllSorted(field, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSorted(String field, Sort order) {
        List<E> list = matches();
        sortList(list, field, order);
        return new RealmResults<>(list);
    }

    public E findFirst() {
        List<E> list = matches();
        return list.isEmpty() ? null : list.get(0);
    }

    public long count() {
        return matches().size();
    }

    /** The largest value of the field, or null when nothing matches. */
    public Number max(String field) {
        // Realm's max takes only numeric fields and throws IllegalArgumentException for others;
        // here values that are not numbers are skipped, so such a field gives null.
        Number max = null;
        for (E obj : matches()) {
            for (Object v : values(obj, field)) {
                if (v instanceof Number && (max == null || compare(v, max) > 0)) max = (Number) v;
            }
        }
        return max;
    }

    public Number min(String field) {
        Number min = null;
        for (E obj : matches()) {
            for (Object v : values(obj, field)) {
                if (v instanceof Number && (min == null || compare(v, min) < 0)) min = (Number) v;
            }
        }
        return min;
    }

    static <T> void sortList(List<T> list, final String field, final Sort order) {
        Collections.sort(list, new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                List<Object> va = values(a, field);
                List<Object> vb = values(b, field);
                int c = RealmQuery.compare(va.isEmpty() ? null : va.get(0), vb.isEmpty() ? null : vb.get(0));
                return order == Sort.DESCENDING ? -c : c;
            }
        });
    }
}
