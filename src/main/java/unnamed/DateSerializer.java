/*
 * Turns Date values into JSON strings using the date format shared by Communicator.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import ir.zennetro.mybook.taghchecore.connection.Communicator;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateSerializer implements JsonSerializer {
    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        // The raw JsonSerializer hands over Object, so src is cast; a null date produces a null
        // element.
        Date date = (Date) src;
        return date == null ? null : new JsonPrimitive(Communicator.dateFormat.format(date));
    }
}
