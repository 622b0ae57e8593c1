package unnamed;

import java.io.OutputStream;

/*
 * Stand-in for the maker's download library (nene download manager), which no registry serves:
 * the hook through which the app opens the file a download is written to.
 */

/**
 * Opens the stream a download is written into. The two extra strings are "name:value" pairs the
 * app attached to the download; they decide how the file is written.
 */
public interface OutputStreamFactory {

    /** Opens path for appending, or a stream that writes it in the app's own form. */
    OutputStream openOutputStream(String path, String keyPair, String modePair);

    /** Extra flags for a download written in the app's own form, 0 for a plain file. */
    int getOpenFlags(String path, String modePair);
}
