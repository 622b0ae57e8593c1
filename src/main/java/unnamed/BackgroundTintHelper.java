/*
 * Works out which tint to apply to a view's background and applies it to the drawable.
 * internalBackgroundTint comes from the drawable manager's tint list for the background resource.
 * backgroundTint holds values given to setBackgroundTintList and setBackgroundTintMode.
 * platformTintInfo is a scratch object refilled from ViewCompatUtils on each apply. Every setter
 * ends in applySupportBackgroundTint, which tints the current background for the view's drawable
 * state.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class BackgroundTintHelper {
    public final View view;
    public final DrawableManager drawableManager;
    public TintInfo internalBackgroundTint;
    public TintInfo platformTintInfo;
    public TintInfo backgroundTint;
    /**
     * -1 means no resource recorded; the value is set from attributes or by setBackgroundResource.
     */
    public int backgroundResId = -1;

    public BackgroundTintHelper(View view) {
        this.view = view;
        this.drawableManager = DrawableManager.get();
    }

    /**
     * The finally block recycles the attribute array even if one of the reads throws.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        StyledAttributes styledAttributes = StyledAttributes.obtain(this.view.getContext(), attrs, Styleable.ViewBackgroundHelper,
                defStyleAttr, 0);
        try {
            if (styledAttributes.hasValue(Styleable.ViewBackgroundHelper_android_background)) {
                this.backgroundResId = styledAttributes.getResourceId(
                        Styleable.ViewBackgroundHelper_android_background, -1);
                // When the manager has no tint list for the resource, the existing internal tint
                // is left as it is rather than cleared.
                ColorStateList tintList = this.drawableManager.getTintList(
                        this.view.getContext(), this.backgroundResId);
                if (tintList != null) {
                    this.setInternalBackgroundTintList(tintList);
                }
            }
            if (styledAttributes.hasValue(Styleable.ViewBackgroundHelper_backgroundTint)) {
                ViewCompatUtils.setBackgroundTintList(this.view, styledAttributes.getColorStateList(
                        Styleable.ViewBackgroundHelper_backgroundTint));
            }
            if (styledAttributes.hasValue(Styleable.ViewBackgroundHelper_backgroundTintMode)) {
                ViewCompatUtils.setBackgroundTintMode(this.view, TintModeConverter.parseTintMode(styledAttributes.getInt(
                        Styleable.ViewBackgroundHelper_backgroundTintMode, -1), null));
            }
        } finally {
            styledAttributes.wrapped.recycle();
        }
    }

    public void setBackgroundTintList(ColorStateList tintList) {
        if (this.backgroundTint == null) {
            this.backgroundTint = new TintInfo();
        }
        this.backgroundTint.tintList = tintList;
        this.backgroundTint.hasTintList = true;
        this.applySupportBackgroundTint();
    }

    public PorterDuff.Mode getBackgroundTintMode() {
        return this.backgroundTint != null ? this.backgroundTint.tintMode : null;
    }

    public ColorStateList getBackgroundTintList() {
        return this.backgroundTint != null ? this.backgroundTint.tintList : null;
    }

    /**
     * A null tint list from the manager clears the internal tint here, and
     * applySupportBackgroundTint then runs twice, once inside setInternalBackgroundTintList and
     * once below.
     */
    public void setBackgroundResource(int resId) {
        this.backgroundResId = resId;
        this.setInternalBackgroundTintList(this.drawableManager != null ? this.drawableManager.getTintList(
                this.view.getContext(), resId) : null);
        this.applySupportBackgroundTint();
    }

    public void setBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (this.backgroundTint == null) {
            this.backgroundTint = new TintInfo();
        }
        this.backgroundTint.tintMode = tintMode;
        this.backgroundTint.hasTintMode = true;
        this.applySupportBackgroundTint();
    }

    public void applySupportBackgroundTint() {
        Drawable background = this.view.getBackground();
        if (background != null) {
            boolean bl = false;
            // Below API 21 this is false, at exactly 21 it is true, and above 21 it is true only
            // when an internal tint exists; for example, on API 23 with no internal tint the
            // platform branch is skipped.
            if (Build.VERSION.SDK_INT <= 21 ? Build.VERSION.SDK_INT == 21 : this.internalBackgroundTint != null) {
                bl = true;
            }
            if (bl) {
                if (this.platformTintInfo == null) {
                    this.platformTintInfo = new TintInfo();
                }
                TintInfo tintInfo = this.platformTintInfo;
                // Resetting drops values left from the previous apply, so a tint removed from the
                // view is not reused.
                tintInfo.reset();
                ColorStateList bTintList = ViewCompatUtils.getBackgroundTintList(this.view);
                if (bTintList != null) {
                    tintInfo.hasTintList = true;
                    tintInfo.tintList = bTintList;
                }
                PorterDuff.Mode tintMode = ViewCompatUtils.getBackgroundTintMode(this.view);
                if (tintMode != null) {
                    tintInfo.hasTintMode = true;
                    tintInfo.tintMode = tintMode;
                }
                // If the view reports neither a tint list nor a mode, control falls through to the
                // explicit or internal tint below.
                if (tintInfo.hasTintList || tintInfo.hasTintMode) {
                    DrawableManager.tintDrawable(background, tintInfo, this.view.getDrawableState());
                    return;
                }
            }
            // An explicitly set tint wins over the one derived from the background resource.
            TintInfo tintInfo = this.backgroundTint;
            if (tintInfo != null) {
                DrawableManager.tintDrawable(background, tintInfo, this.view.getDrawableState());
            } else {
                tintInfo = this.internalBackgroundTint;
                if (tintInfo != null) {
                    DrawableManager.tintDrawable(background, tintInfo, this.view.getDrawableState());
                }
            }
        }
    }

    /**
     * A null list removes the internal tint entirely instead of storing an empty TintInfo.
     */
    public void setInternalBackgroundTintList(ColorStateList colorStateList) {
        if (colorStateList != null) {
            if (this.internalBackgroundTint == null) {
                this.internalBackgroundTint = new TintInfo();
            }
            this.internalBackgroundTint.tintList = colorStateList;
            this.internalBackgroundTint.hasTintList = true;
        } else {
            this.internalBackgroundTint = null;
        }
        this.applySupportBackgroundTint();
    }
}
