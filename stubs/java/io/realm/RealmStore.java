// Part of the stand-in for Realm (Realm's native engine does not load on the JVM). One store per
// database folder, shared by every Realm instance of the process. It keeps the model objects
// themselves, one table per class keyed by the int "id" field, and writes each table as a JSON file
// (<folder>/<class name>.json) on commit. Links to other models are written as their ids, lists as
// id arrays. Fields marked with an annotation named DbField are stored; a class without such marks
// stores all its plain fields.
package io.realm;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    final File folder;
    final ReentrantLock writeLock = new ReentrantLock();
    final Map<Class<?>, LinkedHashMap<Integer, RealmObject>> tables = new LinkedHashMap<>();

    private RealmStore(File folder) {
        this.folder = folder;
    }

    static synchronized RealmStore get(RealmConfiguration config) {
        String path = config.getPath();
        RealmStore store = STORES.get(path);
        if (store == null) {
            store = new RealmStore(new File(path));
            store.load();
            STORES.put(path, store);
        }
        return store;
    }

    static synchronized void forget(RealmConfiguration config) {
        STORES.remove(config.getPath());
    }

    // ---- fields -------------------------------------------------------------------------------

    static synchronized List<Field> fields(Class<?> cls) {
        List<Field> list = FIELDS.get(cls);
        if (list != null) return list;
        List<Field> all = new ArrayList<>();
        boolean marked = false;
        for (Class<?> c = cls; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || !supported(f)) continue;
                f.setAccessible(true);
                all.add(f);
                marked |= isMarked(f);
            }
        }
        list = new ArrayList<>();
        for (Field f : all) {
            if (!marked || isMarked(f) || f.getName().equals("id")) list.add(f);
        }
        FIELDS.put(cls, list);
        return list;
    }

    private static boolean isMarked(Field f) {
        for (java.lang.annotation.Annotation a : f.getAnnotations()) {
            if (a.annotationType().getSimpleName().equals("DbField")) return true;
        }
        return false;
    }

    private static boolean supported(Field f) {
        Class<?> t = f.getType();
        // Realm stores byte[] fields and rejects a model with a field type it cannot store, such
        // as char; this stub keeps every primitive, char included, and silently leaves byte[] and
        // other unsupported fields out.
        return t.isPrimitive() || t == String.class || t == Date.class || Number.class.isAssignableFrom(t)
                || t == Boolean.class || RealmObject.class.isAssignableFrom(t) || t == RealmList.class;
    }

    static Field field(Class<?> cls, String name) {
        for (Field f : fields(cls)) {
            if (f.getName().equals(name)) return f;
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + cls.getSimpleName());
    }

    static Object read(Field f, Object obj) {
        try {
            return f.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void write(Field f, Object obj, Object value) {
        try {
            f.set(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static int idOf(Object obj) {
        // Realm finds a primary key by its annotation, whatever its name, and needs none at all;
        // this stub requires a numeric field named id on every stored model and throws
        // IllegalArgumentException without one.
        return ((Number) read(field(obj.getClass(), "id"), obj)).intValue();
    }

    static Class<?> elementType(Field f) {
        Type t = f.getGenericType();
        if (t instanceof ParameterizedType) {
            Type a = ((ParameterizedType) t).getActualTypeArguments()[0];
            if (a instanceof Class) return (Class<?>) a;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <E> E newInstance(Class<E> cls) {
        try {
            java.lang.reflect.Constructor<E> c = cls.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create " + cls.getName(), e);
        }
    }

    // ---- tables -------------------------------------------------------------------------------

    synchronized LinkedHashMap<Integer, RealmObject> table(Class<?> cls) {
        LinkedHashMap<Integer, RealmObject> t = tables.get(cls);
        if (t == null) {
            t = new LinkedHashMap<>();
            tables.put(cls, t);
        }
        return t;
    }

    @SuppressWarnings("unchecked")
    synchronized <E> List<E> all(Class<E> cls) {
        return new ArrayList<>((java.util.Collection<E>) table(cls).values());
    }

    synchronized boolean contains(RealmObject obj) {
        return table(obj.getClass()).get(idOf(obj)) == obj;
    }

    /** Stores obj and every object it links to, updating stored objects with the same id; returns the stored copy. */
    synchronized <E> E copyToStore(E obj, IdentityHashMap<Object, Object> done) {
        if (obj == null) return null;
        Object known = done.get(obj);
        if (known != null) return (E) known;
        Class<?> cls = obj.getClass();
        LinkedHashMap<Integer, RealmObject> t = table(cls);
        int id = idOf(obj);
        RealmObject stored = t.get(id);
        if (stored == null) {
            // Unlike Realm's copyToRealm, which returns a new managed object and leaves its
            // argument unmanaged, a new unmanaged object is itself put in the table and becomes
            // managed; an existing id is updated, where copyToRealm would reject it.
            stored = obj instanceof RealmObject && ((RealmObject) obj).store == null ? (RealmObject) obj : (RealmObject) newInstance(cls);
            t.put(id, stored);
        }
        stored.store = this;
        done.put(obj, stored);
        for (Field f : fields(cls)) {
            Object value = read(f, obj);
            if (value instanceof RealmObject) {
                write(f, stored, copyToStore(value, done));
            } else if (value instanceof RealmList) {
                RealmList<Object> copy = new RealmList<>();
                for (Object item : (RealmList<?>) value) copy.add(copyToStore(item, done));
                RealmList<Object> target = (RealmList<Object>) read(f, stored);
                if (target == null) target = (RealmList<Object>) value;
                target.clear();
                target.addAll(copy);
                write(f, stored, target);
            } else if (value == null && f.getType() == RealmList.class) {
                // As in Realm, a stored object's list is never null: a null list is stored empty.
                RealmList<Object> target = (RealmList<Object>) read(f, stored);
                if (target == null) target = new RealmList<>();
                target.clear();
                write(f, stored, target);
            } else if (stored != obj) {
                write(f, stored, value);
            }
        }
        return (E) stored;
    }

    /** Removes obj from its table, and drops every link and list entry that points at it. */
    synchronized void delete(RealmObject obj) {
        LinkedHashMap<Integer, RealmObject> t = table(obj.getClass());
        int id = idOf(obj);
        if (t.get(id) == obj) t.remove(id);
        for (LinkedHashMap<Integer, RealmObject> other : tables.values()) {
            for (RealmObject row : other.values()) {
                for (Field f : fields(row.getClass())) {
                    Object value = read(f, row);
                    if (value == obj) {
                        write(f, row, null);
                    } else if (value instanceof RealmList) {
                        RealmList<?> list = (RealmList<?>) value;
                        for (int i = list.size() - 1; i >= 0; i--) {
                            if (list.get(i) == obj) list.remove(i);
                        }
                    }
                }
            }
        }
        // In Realm a deleted object stays managed and only turns invalid; clearing store here
        // makes isManaged return false as well.
        obj.store = null;
    }

    synchronized void clear(Class<?> cls) {
        for (RealmObject obj : new ArrayList<>(table(cls).values())) delete(obj);
    }

    synchronized void clearAll() {
        for (LinkedHashMap<Integer, RealmObject> t : tables.values()) {
            for (RealmObject obj : t.values()) obj.store = null;
        }
        tables.clear();
    }

    // ---- files --------------------------------------------------------------------------------

    /** Writes every table to its file; each file is written aside and then renamed over the old one. */
    synchronized void save() {
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IllegalStateException("Cannot create " + folder);
        }
        for (Map.Entry<Class<?>, LinkedHashMap<Integer, RealmObject>> e : tables.entrySet()) {
            JsonArray rows = new JsonArray();
            for (RealmObject obj : e.getValue().values()) rows.add(toJson(obj));
            File file = new File(folder, e.getKey().getName() + ".json");
            File tmp = new File(folder, e.getKey().getName() + ".json.tmp");
            try (Writer w = new OutputStreamWriter(new FileOutputStream(tmp), "UTF-8")) {
                w.write(rows.toString());
            } catch (IOException ex) {
                throw new IllegalStateException("Cannot write " + tmp, ex);
            }
            if (!tmp.renameTo(file)) {
                file.delete();
                if (!tmp.renameTo(file)) throw new IllegalStateException("Cannot write " + file);
            }
        }
    }

    private JsonObject toJson(RealmObject obj) {
        JsonObject o = new JsonObject();
        for (Field f : fields(obj.getClass())) {
            Object v = read(f, obj);
            JsonElement j;
            if (v == null) j = JsonNull.INSTANCE;
            else if (v instanceof RealmObject) j = new JsonPrimitive(idOf(v));
            else if (v instanceof RealmList) {
                JsonArray ids = new JsonArray();
                for (Object item : (RealmList<?>) v) if (item != null) ids.add(idOf(item));
                j = ids;
            } else if (v instanceof Date) j = new JsonPrimitive(((Date) v).getTime());
            else if (v instanceof Number) j = new JsonPrimitive((Number) v);
            else if (v instanceof Boolean) j = new JsonPrimitive((Boolean) v);
            else if (v instanceof Character) j = new JsonPrimitive((Character) v);
            else j = new JsonPrimitive(v.toString());
            o.add(f.getName(), j);
        }
        return o;
    }

    /** Reads every table file of the folder again, dropping what is held in memory. */
    synchronized void load() {
        clearAll();
        File[] files = folder.listFiles();
        if (files == null) return;
        Map<RealmObject, JsonObject> pending = new LinkedHashMap<>();
        for (File file : files) {
            String n = file.getName();
            if (!n.endsWith(".json")) continue;
            Class<?> cls;
            try {
                cls = Class.forName(n.substring(0, n.length() - 5));
            } catch (ClassNotFoundException e) {
                continue;
            }
            JsonArray rows;
            try (Reader r = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
                rows = new JsonParser().parse(r).getAsJsonArray();
            } catch (IOException | RuntimeException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
            for (JsonElement row : rows) {
                RealmObject obj = (RealmObject) newInstance(cls);
                JsonObject o = row.getAsJsonObject();
                for (Field f : fields(cls)) {
                    JsonElement j = o.get(f.getName());
                    if (j != null && !RealmObject.class.isAssignableFrom(f.getType()) && f.getType() != RealmList.class) {
                        Object value = scalar(f.getType(), j);
                        if (value != null || !f.getType().isPrimitive()) write(f, obj, value);
                    }
                }
                obj.store = this;
                table(cls).put(idOf(obj), obj);
                pending.put(obj, o);
            }
        }
        for (Map.Entry<RealmObject, JsonObject> e : pending.entrySet()) {
            for (Field f : fields(e.getKey().getClass())) {
                JsonElement j = e.getValue().get(f.getName());
                if (RealmObject.class.isAssignableFrom(f.getType())) {
                    write(f, e.getKey(), j == null || j.isJsonNull() ? null : table(f.getType()).get(j.getAsInt()));
                } else if (f.getType() == RealmList.class) {
                    RealmList<Object> list = new RealmList<>();
                    Class<?> type = elementType(f);
                    if (j != null && j.isJsonArray() && type != null) {
                        for (JsonElement id : j.getAsJsonArray()) {
                            Object item = table(type).get(id.getAsInt());
                            if (item != null) list.add(item);
                        }
                    }
                    write(f, e.getKey(), list);
                }
            }
        }
    }

    private static Object scalar(Class<?> t, JsonElement j) {
        if (j.isJsonNull()) return null;
        if (t == String.class) return j.getAsString();
        if (t == Date.class) return new Date(j.getAsLong());
        if (t == int.class || t == Integer.class) return j.getAsInt();
        if (t == long.class || t == Long.class) return j.getAsLong();
        if (t == float.class || t == Float.class) return j.getAsFloat();
        if (t == double.class || t == Double.class) return j.getAsDouble();
        if (t == boolean.class || t == Boolean.class) return j.getAsBoolean();
        if (t == short.class || t == Short.class) return j.getAsShort();
        if (t == byte.class || t == Byte.class) return j.getAsByte();
        if (t == char.class || t == Character.class) return j.getAsString().charAt(0);
        return null;
    }

    /** Copies the store's files to another folder. */
    synchronized void copyTo(File target) throws IOException {
        save();
        if (!target.isDirectory() && !target.mkdirs()) throw new IOException("Cannot create " + target);
        File[] files = folder.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (!f.getName().endsWith(".json")) continue;
            try (FileInputStream in = new FileInputStream(f); FileOutputStream out = new FileOutputStream(new File(target, f.getName()))) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            }
        }
    }
}
