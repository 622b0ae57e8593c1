/*
 * Resolves a resource id to a ColorStateList and keeps the results per Context. On API 23 and
 * later the platform method answers directly; below that, createColorStateList first asks
 * getCachedColorStateList, then resolves the resource into a per-thread TypedValue and, when the
 * value is not a color integer, parses its XML and stores the result with addCachedColorStateList.
 * The cache is shared static state: reads and writes hold cacheLock, and each entry records the
 * Configuration it was built under so that later lookups can reject it.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Helps creating a ColorStateList and caches the inflated lists per context.
 */
public final class ColorStateListHelper {

    /**
     * One TypedValue per thread is reused across calls, so resolving a resource allocates only on
     * the first call from each thread.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<TypedValue>();

    /**
     * Weak keys let a Context be collected along with its cached lists; each SparseArray maps a
     * resource id to its entry.
     */
    public static final WeakHashMap<Context, SparseArray<ColorStateListCacheEntry>> colorStateListCache =
        new WeakHashMap<Context, SparseArray<ColorStateListCacheEntry>>(0);
    /**
     * Held by every read and write of colorStateListCache, because WeakHashMap and SparseArray are
     * not thread-safe.
     */
    public static final Object cacheLock = new Object();

    /**
     * Returns null when the context has no entry for resId, and also when the entry was built
     * under a different Configuration; in that case the stale entry is removed first.
     */
    public static ColorStateList getCachedColorStateList(final Context context, final int resId) {
        synchronized (cacheLock) {
            final SparseArray<ColorStateListCacheEntry> entries = colorStateListCache.get(context);
            if (entries != null && entries.size() > 0) {
                final ColorStateListCacheEntry entry = entries.get(resId);
                if (entry != null) {
                    if (entry.configuration.equals(context.getResources().getConfiguration())) {
                        return entry.value;
                    }
                    // Evicting here means the caller rebuilds the list and stores a fresh entry
                    // under the current configuration.
                    entries.remove(resId);
                }
            }
            return null;
        }
    }

    public static ColorStateList createColorStateList(final Context context, final int resId) {
        // On these versions the local cache is neither read nor filled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColorStateList(resId);
        }
        final ColorStateList cachedColorStateList = getCachedColorStateList(context, resId);
        if (cachedColorStateList != null) {
            return cachedColorStateList;
        }
        final Resources resources = context.getResources();
        TypedValue value = typedValueCache.get();
        if (value == null) {
            value = new TypedValue();
            typedValueCache.set(value);
        }
        // Passing true follows resource references, so value.type describes the final value rather
        // than a reference.
        resources.getValue(resId, value, true);
        ColorStateList csl = null;
        // Only non-color resources are inflated from XML
        if (!(value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT)) {
            final Resources r = context.getResources();
            final XmlPullParser parser = r.getXml(resId);
            try {
                final Resources.Theme theme = context.getTheme();
                final AttributeSet set = android.util.Xml.asAttributeSet(parser);
                int type;
                // Skips prolog, comments and whitespace until the root element or the end of the
                // document.
                while ((type = parser.next()) != XmlPullParser.START_TAG &&
                        type != XmlPullParser.END_DOCUMENT) {
                    continue;
                }
                if (type != XmlPullParser.START_TAG) {
                    throw new XmlPullParserException("No start tag found");
                }
                // Any failure while parsing lands in the catch below and leaves csl null, which
                // sends the lookup to the compat fallback.
                csl = AnimatorCompat.inflate(r, parser, set, theme);
            } catch (final Exception e) {
            }
        }
        // Only lists that were parsed from XML are cached; a plain color value always takes the
        // fallback path.
        if (csl != null) {
            addCachedColorStateList(context, resId, csl);
            return csl;
        }
        // Fall back to the compat lookup
        return ResourceCompat.getColorStateList(context, resId);
    }

    public static Drawable getDrawable(final Context context, final int resId) {
        return DrawableManager.get().getDrawable(context, resId);
    }

    /**
     * SparseArray.append replaces an entry that is already stored under the same resId.
     */
    public static void addCachedColorStateList(final Context context, final int resId, final ColorStateList value) {
        synchronized (cacheLock) {
            SparseArray<ColorStateListCacheEntry> entries = colorStateListCache.get(context);
            if (entries == null) {
                entries = new SparseArray<ColorStateListCacheEntry>();
                colorStateListCache.put(context, entries);
            }
            entries.append(resId, new ColorStateListCacheEntry(value, context.getResources().getConfiguration()));
        }
    }

    /**
     * Couples a cached list with the configuration that was current when it was stored.
     */
    private static class ColorStateListCacheEntry {
        public final ColorStateList value;
        public final Configuration configuration;

        public ColorStateListCacheEntry(final ColorStateList value, final Configuration configuration) {
            this.value = value;
            this.configuration = configuration;
        }
    }
}
