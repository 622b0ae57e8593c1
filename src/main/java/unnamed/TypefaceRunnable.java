/*
 * When run, passes a typeface to a TypefaceCallback's onTypefaceReady, so the delivery can be
 * posted to a handler.
 */
package unnamed;

import android.graphics.Typeface;

public class TypefaceRunnable implements Runnable {
    public final TypefaceCallback callback;
    public final Typeface typeface;

    public TypefaceRunnable(TypefaceCallback callback, Typeface typeface) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        this.callback.onTypefaceReady(this.typeface);
    }
}
