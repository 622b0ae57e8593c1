/*
 * JSON adapter that reads numbers as boxed Double and writes any Number value as is.
 */
package unnamed;

import java.io.IOException;

public final class DoubleTypeAdapter extends TypeAdapter {
    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        jsonWriter.value((Number) obj);
    }

    @Override
    public Object read(JsonReader jsonReader) {
        // A JSON null is consumed and gives null instead of a number.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        return Double.valueOf(jsonReader.nextDouble());
    }
}
