package unnamed;

import java.io.IOException;

/**
 * Converts StringBuffer values to and from JSON strings. A null buffer is written as a JSON null,
 * and a JSON null reads back as null.
 */
public final class StringBufferAdapter extends TypeAdapter {
    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        StringBuffer buffer = (StringBuffer) value;
        out.value(buffer == null ? null : buffer.toString());
    }

    @Override
    public Object read(JsonReader in) {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return new StringBuffer(in.nextString());
    }
}
