/*
 * Process-wide cache of typefaces loaded from app assets and keyed by asset path. Lookup and load
 * run under a lock on the map, so each path is created at most once.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public final class TypefaceCache {
	public static final Hashtable<String, Typeface> typefaces;
	
	static {
		typefaces = new Hashtable<String, Typeface>();
	}
	
	public static Typeface getTypeface(Context context, String assetPath) {
		Typeface tf = null;
		synchronized (typefaces) {
			if (!typefaces.containsKey(assetPath)) {
				try {
					tf = Typeface.createFromAsset(context.getAssets(), assetPath);
					typefaces.put(assetPath, tf);
				} catch (Exception e) {
					String msg = "Could not get typeface '"+assetPath+"' because " + e.getMessage();
					// A failed load caches nothing and returns null, so the next call tries that
					// path again.
					return null;
				}
			}
		 
			return typefaces.get(assetPath);
		}
	}
}
