/*
 * Picks one typeface-loading implementation per Android version at class load and caches what it
 * produces. Font-provider requests go through FontLoader, and file-based entries go through the
 * chosen implementation. Every non-null result is stored in a 16-entry LRU cache.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;

/**
 * Helper for accessing features in {@link Typeface}.
 */
public class TypefaceCompat {

    /**
     * The API 24 implementation is chosen only if its reflective method was found; otherwise API
     * 21 and later fall back to the API 21 one.
     */
    public static ItemAdapter implementation;

    /**
     * Cache of loaded typefaces, keyed by {@link #createCacheKey(Resources, int, int)}.
     */
    public static final SimpleLruCache<String, Typeface> typefaceCache;

    static {
        if (Build.VERSION.SDK_INT >= 28) {
            implementation = new TypefaceImplApi28();
        } else if (Build.VERSION.SDK_INT >= 26) {
            implementation = new TypefaceImplApi26();
        } else if (Build.VERSION.SDK_INT >= 24 && TypefaceImplApi24.reflectiveMethod != null) {
            implementation = new TypefaceImplApi24();
        } else if (Build.VERSION.SDK_INT >= 21) {
            implementation = new TypefaceImplApi21();
        } else {
            implementation = new ItemAdapter();
        }
        typefaceCache = new SimpleLruCache<String, Typeface>(16);
    }
    /**
     * Key format is package-id-style, e.g. package "app", id 42 and style 1 give "app-42-1".
     */
    public static String createCacheKey(Resources resources, int id, int style) {
        return resources.getResourcePackageName(id) + "-" + id + "-" + style;
    }

    public static Typeface getTypefaceFromRequest(
            Context context,
            FontEntry entry,
            Resources resources,
            int id,
            int style,
            FontCallback callback,
            Handler handler,
            boolean fromLayout
    ) {
        Typeface typeface;
        if (entry instanceof ProviderFontEntry) {
            ProviderFontEntry providerEntry = (ProviderFontEntry) entry;

            // A load from a layout blocks only when fetchStrategy is 0. Otherwise a callback makes
            // it asynchronous, and with no callback the load blocks.
            boolean isBlocking = true;
            if (fromLayout) {
                isBlocking = providerEntry.fetchStrategy == 0;
            } else if (callback != null) {
                isBlocking = false;
            }
            int timeout;
            // Only layout loads use the entry's timeout; other loads pass -1.
            if (fromLayout) {
                timeout = providerEntry.timeout;
            } else {
                timeout = -1;
            }
            typeface = FontLoader.loadFont(context, providerEntry.request, callback, handler, isBlocking, timeout, style);
        } else {
            // File-based fonts load synchronously, so the callback, if any, hears the result
            // straight away.
            typeface = implementation.createFromFamilyEntry(context, (FileFontEntry) entry, resources, style);
            if (callback != null) {
                if (typeface != null) {
                    callback.onLoaded(typeface, handler);
                } else {
                    callback.onFailed(-3, handler);
                }
            }
        }
        // A null result, such as from an asynchronous provider load, is not cached.
        if (typeface != null) {
            typefaceCache.put(
                    createCacheKey(
                            resources,
                            id,
                            style
                    ),
                    typeface
            );
        }
        return typeface;
    }



    /**
     * Creates a typeface from a single font file and caches it under the same key format.
     */
    public static Typeface loadFromResource(Context context,
                                            Resources resources, int id, String file, int style) {
        Typeface typeface = implementation.createFromFontFile(context, resources, id, file,
                style);
        if (typeface != null) {
            typefaceCache.put(createCacheKey(resources, id, style), typeface);
        }
        return typeface;
    }
}
