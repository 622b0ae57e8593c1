/*
 * Contract for views whose background tint colour list and blend mode can each be set and read
 * back.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface BackgroundTintable {
    void setSupportBackgroundTintList(ColorStateList colorStateList);

    ColorStateList getSupportBackgroundTintList();

    void setSupportBackgroundTintMode(PorterDuff.Mode mode);

    PorterDuff.Mode getSupportBackgroundTintMode();
}
