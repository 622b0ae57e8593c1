/*
 * Caches typefaces loaded from assets/fonts/<name>.ttf in a static map, so each name's file is
 * loaded on first request and then reused.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontLoader {
	
	public static HashMap<String, Typeface> typefaces = new HashMap<>();
	
	public static Typeface getTypeface(Context context, String name) {
		
		if (!typefaces.containsKey(name))
			typefaces.put(name, Typeface.createFromAsset(context.getAssets(), 
	                "fonts/"+name+".ttf"));
		
		return typefaces.get(name);
	}
}
