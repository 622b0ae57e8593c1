package unnamed;

import ir.zennetro.mybook.taghchecore.connection.Communicator;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Writes dates as JSON strings in the communicator's shared date format.
 */
public final class DateSerializer implements JsonValueSerializer {
    @Override
    public JsonNode serialize(Object src, Type typeOfSrc, JsonSerializeContext context) {
        Date date = (Date) src;
        // A null date gives a null node rather than a string.
        return date == null ? null : new JsonStringNode(Communicator.dateFormat.format(date));
    }
}
