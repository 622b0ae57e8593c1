package unnamed;

import com.google.gson.JsonParseException;

import ir.zennetro.mybook.taghchecore.connection.Communicator;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateDeserializer implements ValueDeserializer<Date> {

    /**
     * Tries each format in Communicator.dateFormats in order with the US locale. The first
     * successful parse wins. If none parses, a JsonParseException carrying the raw string is
     * thrown.
     */
    public Object deserialize(JsonValue json, Type typeOfT, DeserializerContext context) {
        for (String format : Communicator.dateFormats) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
                return sdf.parse(json.asString());
            } catch (ParseException ignored) {

            }
        }
        throw new JsonParseException(StringUtils.builderOf("cannot parse date:").append(json.asString()).toString());
    }
}
