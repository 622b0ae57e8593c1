/*
 * Supplies the view's rounded-rectangle outline from the owner's RoundedDrawable, using its corner
 * radius and its alpha scaled from 0–255 to 0–1; with no drawable, the outline's alpha is set to
 * 0.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

public class RoundedOutlineProvider extends ViewOutlineProvider {
    public final OutlineHost owner;

    public RoundedOutlineProvider(OutlineHost owner) {
        this.owner = owner;
    }

    @Override
    @TargetApi(21)
    public void getOutline(View view, Outline outline) {
        if (OutlineHost.getDrawable(this.owner) != null) {
            RoundedDrawable drawable = OutlineHost.getDrawable(this.owner);
            Rect bounds2 = drawable.getBounds();
            // Before the drawable has bounds, the width is rebuilt from its padding, spacings,
            // margins and content width and capped at maxWidth; the height comes from the height
            // field.
            if (bounds2.isEmpty()) {
                int right = Math.round((float) ((((((drawable.paddingTop + drawable.getTopSpacing()) + drawable.marginTop) + drawable.getMiddleSpacing()) + drawable.marginBottom) + drawable.getContentWidth()) + ((float) drawable.marginEnd)));
                int bottom = (int) drawable.height;
                right = Math.min(right, drawable.maxWidth);
                outline.setRoundRect(0, 0, right, bottom, drawable.cornerRadius);
            } else {
                outline.setRoundRect(bounds2, drawable.cornerRadius);
            }
            // For example, alpha 128 gives 128/255, about 0.5.
            outline.setAlpha(((float) drawable.getAlpha()) / 255.0f);
            return;
        }
        outline.setAlpha(0.0f);
    }
}
