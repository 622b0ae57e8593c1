/*
 * JSON type adapter that writes a Character as a one-character string, or as JSON null, and reads
 * it back the same way.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public final class CharacterTypeAdapter extends TypeAdapter {
    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        Character c = (Character)value;
        out.value(c == null?null:String.valueOf(c));
    }

    @Override
    public Object read(JsonReader in) {
        Object result;
        if(in.peek() == JsonToken.NULL) {
            in.nextNull();
            result = null;
        } else {
            String str = in.nextString();
            // Any other length fails, so "ab" or an empty string throws JsonSyntaxException
            // instead of yielding a first character.
            if(str.length() != 1) {
                throw new JsonSyntaxException(StringUtils.concat("Expecting character, got: ", str));
            }

            result = Character.valueOf(str.charAt(0));
        }

        return result;
    }
}
