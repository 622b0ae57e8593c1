package unnamed;

import java.io.IOException;

import fi.iki.elonen.NanoHTTPD;

/**
 * The loopback server through which PlayService plays protected audio files. The content key is
 * unwrapped by the native EPUB engine and its cipher is not in the code, so protected files are
 * refused rather than served undecrypted.
 */
public final class StreamServer extends NanoHTTPD {
    private StreamServer() {
        super("127.0.0.1", 0);
    }

    public static StreamServer create(String source, byte[] key) throws IOException {
        throw new IOException("protected audio can't be decrypted here: " + source);
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getListeningPort() + "/";
    }
}
