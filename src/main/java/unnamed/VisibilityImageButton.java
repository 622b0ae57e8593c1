/*
 * ImageButton that remembers the visibility last requested through setVisibility, apart from its
 * actual visibility. setVisibilityInternal always applies the value but records it only when
 * isUserVisible is true. Internal changes therefore leave getUserSetVisibility unchanged.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class VisibilityImageButton extends ImageButton {
    public int userSetVisibility;

    public VisibilityImageButton(Context context, AttributeSet staticColors) {
        this(context, staticColors, 0);
    }

    public VisibilityImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Starts from the visibility produced by the inflated attributes, so the getter is valid
        // before any call to setVisibility.
        this.userSetVisibility = getVisibility();
    }

    public final void setVisibilityInternal(int visibility, boolean isUserVisible) {
        super.setVisibility(visibility);
        if (isUserVisible) {
            this.userSetVisibility = visibility;
        }
    }

    public final int getUserSetVisibility() {
        return this.userSetVisibility;
    }

    @Override
    public void setVisibility(int visibility) {
        setVisibilityInternal(visibility, true);
    }
}
