/*
 * Converts between AtomicLongArray and a JSON array, passing each element to elementAdapter for
 * writing and reading.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLongArray;

public final class AtomicLongArrayAdapter extends TypeAdapter {
    public final TypeAdapter elementAdapter;

    public AtomicLongArrayAdapter(TypeAdapter elementAdapter) {
        this.elementAdapter = elementAdapter;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        AtomicLongArray array = (AtomicLongArray) value;
        out.beginArray();
        // Writes one element per slot, in index order.
        for (int i = 0, length = array.length(); i < length; i++) {
            elementAdapter.write(out, array.get(i));
        }
        out.endArray();
    }

    @Override
    public Object read(JsonReader in) {
        List<Long> list = new ArrayList<Long>();
        in.beginArray();
        while (in.hasNext()) {
            // longValue drops any fractional part, so 2.9 is stored as 2.
            long value = ((Number) elementAdapter.read(in)).longValue();
            list.add(value);
        }
        in.endArray();
        int length = list.size();
        AtomicLongArray array = new AtomicLongArray(length);
        for (int i = 0; i < length; ++i) {
            array.set(i, list.get(i));
        }
        return array;
    }
}
