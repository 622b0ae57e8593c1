// Stand-in for io.realm.internal.IOException: a file error of the stand-in store.
package io.realm.internal;

public class IOException extends RuntimeException {
    public IOException(String message, Throwable cause) {
        super(message, cause);
    }
}
