/*
 * Converts arbitrary JSON to plain Java values and back through Gson. Reading recurses on the next
 * token type: arrays become ArrayLists, objects become ObjectMap instances keyed by member name,
 * strings stay strings, every number becomes a Double and JSON null becomes null. Writing writes
 * null directly, otherwise it looks up the Gson adapter for the value's runtime class and
 * delegates to it.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ObjectTypeAdapter extends TypeAdapter<Object> {

    public static final TypeAdapterFactory FACTORY = new ObjectTypeAdapterFactory();

    /**
     * Used only by write, to find the adapter for each value's runtime class.
     */
    public final Gson gson;

    public ObjectTypeAdapter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Object read(JsonReader in) {
        switch (in.peek()) {
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    list.add(read(in));
                }
                in.endArray();
                return list;

            case BEGIN_OBJECT:
                Map<String, Object> map = new ObjectMap<>();
                in.beginObject();
                while (in.hasNext()) {
                    // Each member value is read by a recursive call, so nesting depth is bounded
                    // only by the call stack.
                    map.put(in.nextName(), read(in));
                }
                in.endObject();
                return map;

            case STRING:
                return in.nextString();

            // Every number is read as a double, so 3 comes back as 3.0 and longs above 2^53 can
            // lose precision.
            case NUMBER:
                return in.nextDouble();

            case BOOLEAN:
                return in.nextBoolean();

            case NULL:
                in.nextNull();
                return null;

            default:
                throw new IllegalStateException();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        // The lookup uses the runtime class, so a value held as Object is written by its concrete
        // type's adapter.
        TypeAdapter<Object> typeAdapter = (TypeAdapter<Object>) gson
                .getAdapter(value.getClass());
        if (typeAdapter instanceof ObjectTypeAdapter) {
            out.beginObject();
            out.endArray();
            return;
        }

        typeAdapter.write(out, value);
    }
}
