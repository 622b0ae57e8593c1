/*
 * Writes InetAddress values as their textual host address and reads them back through
 * InetAddress.getByName; JSON null maps to null in both directions.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;

public final class InetAddressTypeAdapter extends TypeAdapter {

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        out.value(((InetAddress) value) == null ? null : ((InetAddress) value).getHostAddress());
    }

    @Override
    public Object read(JsonReader in) {
        try {
            InetAddress inetAddress = null;
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
            } else {
                // getByName resolves host names through the system resolver, so a name rather than
                // a literal address can block on a lookup and may throw UnknownHostException.
                inetAddress = InetAddress.getByName(in.nextString());
            }
            return inetAddress;
        } catch (Throwable thrown) {
            // Any failure here, checked or not, leaves read unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
