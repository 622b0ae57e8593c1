/*
 * Resources subclass built from the assets, display metrics and configuration of another Resources
 * object. While its weakly held context is still reachable, getDrawable is routed through
 * DrawableManager with that context and this object. Once the context is collected, it falls back
 * to the plain lookup. getSuperDrawable always uses the plain lookup.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;

import java.lang.ref.WeakReference;

public class ContextAwareResources extends Resources
    {
        public ContextAwareResources(Context context, Resources resources)
        {
            super(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
            mContextRef = new WeakReference<Context>(context);
        }

        public final Drawable getSuperDrawable(int id) {
            return super.getDrawable(id);
        }
        
        @Override
        public Drawable getDrawable(int id) {
            final Context context = mContextRef.get();
            if (context != null) {
                return DrawableManager.getInstance().getDrawable(context, this, id);
            } else {
                // The context has been gc'd
                return super.getDrawable(id);
            }
        }
        
        public final WeakReference<Context> mContextRef;

        public static boolean wrapForEnabled;

        public static boolean shouldWrapDrawable() {
            // Wrapping applies only when the static switch is on and the API level is 20 or lower.
            return wrapForEnabled && Build.VERSION.SDK_INT <= 20;
        }
    }
