/*
 * Reads text, icon and layout resource attributes from XML once, at construction, and keeps them
 * in final fields.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TabItemView extends View {

    public final CharSequence text;
    public final Drawable icon;
    public final int layoutRes;

    public TabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final StyledAttributes styledAttributes =
                StyledAttributes.obtain(
                        context, attrs, ResourceIds.TabItem);
        text = styledAttributes.getText(ResourceIds.TabItem_android_text);
        icon = styledAttributes.getDrawable(ResourceIds.TabItem_android_icon);
        layoutRes =
                styledAttributes.getResourceId(ResourceIds.TabItem_android_layout, 0);
        // Recycled only after every read, since a recycled TypedArray must not be read again.
        styledAttributes.wrapped.recycle();
    }
}
