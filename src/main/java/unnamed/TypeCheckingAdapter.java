/*
 * Wraps the adapter held by delegate: writes pass straight through, and reads check that the
 * decoded value is an instance of valueClass. The holder's adapter is read on every call, so a
 * later change to it takes effect.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class TypeCheckingAdapter extends TypeAdapter {
    public final AdapterHolder delegate;
    public final Class valueClass;

    public TypeCheckingAdapter(AdapterHolder delegate, Class valueClass) {
        this.delegate = delegate;
        this.valueClass = valueClass;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        delegate.adapter.write(out, value);
    }

    @Override
    public Object read (JsonReader in){
        Object value = delegate.adapter.read(in);

        // Null results pass without the check.
        if (value != null) {
            // Example: with valueClass Integer and a decoded String, this throws "Expected a
            // java.lang.Integer but was java.lang.String".
            if (!valueClass.isInstance(value)) {
                throw new JsonSyntaxException(StringUtils.newBuilder("Expected a ").append(valueClass.getName()).append(" but was ").append(value.getClass().getName()).toString());
            }
        }

        return value;
    }
}
