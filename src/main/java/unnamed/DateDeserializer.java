/*
 * Gson date deserializer that tries each pattern in Communicator.dateFormats with a US locale and
 * returns the first successful parse; if none matches it throws JsonParseException quoting the
 * text.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import ir.zennetro.mybook.taghchecore.connection.Communicator;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateDeserializer implements JsonDeserializer<Date> {

    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Order matters: parse accepts a matching prefix of the text, so an earlier pattern can
        // win over a fuller one.
        for (String format : Communicator.dateFormats) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
                return sdf.parse(json.getAsString());
            } catch (ParseException ignored) {

            }
        }
        throw new JsonParseException(StringUtils.builderOf("cannot parse date:").append(json.getAsString()).toString());
    }
}
