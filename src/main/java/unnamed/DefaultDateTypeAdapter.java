/*
 * Converts dates to and from JSON strings for one of three date classes chosen at construction.
 * Writing always uses the US-locale format, so the output does not depend on the device locale.
 * Reading tries the default-locale format, then the US one, then ISO 8601, and wraps the result in
 * the configured class. Both formats share one lock, the local format, because DateFormat
 * instances are not thread-safe.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DefaultDateTypeAdapter extends TypeAdapter {
    public final Class<? extends Date> dateType;
    public final DateFormat enUsFormat;
    public final DateFormat localFormat;

    /**
     * Builds both formats from one pattern, once with Locale.US and once with the default locale.
     */
    public DefaultDateTypeAdapter(Class<? extends Date> dateType, String datePattern) {
        this(dateType, new SimpleDateFormat(datePattern, Locale.US), new SimpleDateFormat(datePattern));
    }

    /**
     * Pairs the formats the same way as the pattern constructor, but builds them from DateFormat
     * style constants.
     */
    public DefaultDateTypeAdapter(Class<? extends Date> dateType, int dateStyle, int timeStyle) {
        this(dateType, DateFormat.getDateTimeInstance(dateStyle, timeStyle, Locale.US), DateFormat.getDateTimeInstance(dateStyle, timeStyle));
    }

    public DefaultDateTypeAdapter(Class<? extends Date> dateType, DateFormat enUsFormat, DateFormat localFormat) {
        // Only java.util.Date, Timestamp and java.sql.Date are accepted; any other class fails
        // here, which is why the last branch in read cannot be reached.
        if (dateType == Date.class || dateType == Timestamp.class || dateType == java.sql.Date.class) {
            this.dateType = dateType;
            this.enUsFormat = enUsFormat;
            this.localFormat = localFormat;
            return;
        }
        throw new IllegalArgumentException("Date type must be one of " + Date.class + ", " + Timestamp.class + ", or " + java.sql.Date.class + " but was " + dateType);
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        writeDate(out, (Date) value);
    }

    @Override
    public Object read(JsonReader in) {
        Date date = null;
        // A JSON null is consumed and returned as null without any parsing.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
        } else {
            Date parsed = parseDate(in.nextString());
            // The parsed value is a plain Date; the two subclasses are rebuilt from its
            // millisecond time.
            if (this.dateType == Date.class) {
                date = parsed;
            } else if (this.dateType == Timestamp.class) {
                date = new Timestamp(parsed.getTime());
            } else if (this.dateType == java.sql.Date.class) {
                date = new java.sql.Date(parsed.getTime());
            } else {
                throw new AssertionError();
            }
        }
        return date;
    }

    public final Date parseDate(String str) {
        Date parse;
        // The fallback order is local, then US, then ISO 8601 from position 0; a
        // JsonSyntaxException carrying the input string is thrown only when all three fail.
        synchronized (this.localFormat) {
            try {
                parse = this.localFormat.parse(str);
            } catch (ParseException e) {
                try {
                    parse = this.enUsFormat.parse(str);
                } catch (ParseException e2) {
                    try {
                        parse = ISO8601Utils.parse(str, new ParsePosition(0));
                    } catch (ParseException e3) {
                        throw new JsonSyntaxException(str, e3);
                    }
                }
            }
        }
        return parse;
    }

    public void writeDate(JsonWriter out, Date date) throws IOException {
        if (date == null) {
            out.nullValue();
            return;
        }
        // Locks the local format even though the US one does the formatting, so reads and writes
        // share a single lock.
        synchronized (this.localFormat) {
            out.value(this.enUsFormat.format(date));
        }
    }

    @Override
    public String toString() {
        return "DefaultDateTypeAdapter(" + this.localFormat.getClass().getSimpleName() + ")";
    }
}
