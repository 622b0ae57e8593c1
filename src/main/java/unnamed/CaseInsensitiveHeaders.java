package unnamed;

import fi.iki.elonen.NanoHTTPD;

import java.util.HashMap;

public class CaseInsensitiveHeaders extends HashMap<String, String> {
    public final NanoHTTPD.n headers;

    public CaseInsensitiveHeaders(NanoHTTPD.n headers) {
        this.headers = headers;
    }
    @Override
    public String put(String key, String value) {
        // the lookup map gets the lower-case key, this map keeps the original one
        String lowerKey = key;
        if (key != null)
            lowerKey = key.toLowerCase();

        NanoHTTPD.n.a(headers).put(lowerKey, value);
        return super.put(key, value);
    }
}
