package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the background and elevation behaviour of a floating action button on API 21 and later.
 * updateBackground makes a tinted shape, with a border layer below it when the border width is
 * positive, wraps it in a RippleDrawable and hands it to FloatingActionButton.a. Elevation uses a
 * StateListAnimator above API 21, while on API 21 setElevations only refreshes drawable state and
 * onStateChanged writes elevation and translationZ directly. Inset and shadow padding depend on
 * the host's l flag. updateInsetRect, setRippleColor and getShadowPadding read the rippleDrawable
 * that updateBackground last built.
 */
public class FloatingActionButtonLollipop extends FabVisibilityController {
    /**
     * Holds the InsetDrawable built in updateInsetRect when the host's l flag is set.
     */
    public InsetDrawable insetDrawable;

    public FloatingActionButtonLollipop(FabHost fabHost, FabDelegate fabDelegate) {
        super(fabHost, fabDelegate);
    }

    @Override
    public void updateBackground(ColorStateList colorStateList, PorterDuff.Mode mode, ColorStateList colorStateList2, int borderWidth) {
        shapeDrawable = DrawableCompat.wrap(createShapeDrawable());
        DrawableCompat.setTintList(shapeDrawable, colorStateList);
        if (mode != null) {
            DrawableCompat.setTintMode(shapeDrawable, mode);
        }
        Drawable layerDrawable;
        // The border is built only for a positive width; otherwise borderDrawable is cleared, so a
        // later width of 0 drops the old border.
        if (borderWidth > 0) {
            this.borderDrawable = createBorderDrawable(borderWidth, colorStateList);
            // LayerDrawable draws the first layer at the bottom, so the border sits under the
            // tinted shape.
            layerDrawable = new LayerDrawable(new Drawable[]{this.borderDrawable, this.shapeDrawable});
        } else {
            this.borderDrawable = null;
            layerDrawable = this.shapeDrawable;
        }
        // The ripple colour passes through ColorStateListHelper.sanitize before use, and the
        // background it wraps becomes contentBackground.
        this.rippleDrawable = new RippleDrawable(ColorStateListHelper.sanitize(colorStateList2), layerDrawable, null);
        this.contentBackground = this.rippleDrawable;
        FloatingActionButton.a(((FloatingActionButton.b) delegate).this$0, this.contentBackground);
    }

    @Override
    public boolean hasCompatPadding() {
        return false;
    }

    @Override
    public float getElevation() {
        return view.getElevation();
    }

    @Override
    public BaseCircleDrawable createCircleDrawable() {
        return new CircleOutlineDrawable();
    }

    @Override
    public GradientDrawable newShadowDrawable() {

        return new ShadowDrawable();
    }

    @Override
    public void onPaddingChanged() {
        updatePadding();
    }

    @Override
    public void onCompatShadowChanged() {
    }

    @Override
    public void updateInsetRect(Rect rect) {
        FabDelegate fabDelegate = delegate;
        // With the host's l flag set, the ripple is wrapped in an InsetDrawable using the four
        // sides of rect; otherwise the bare ripple is handed over.
        if (((FloatingActionButton.b) fabDelegate).this$0.l) {
            this.insetDrawable = new InsetDrawable(this.rippleDrawable, rect.left, rect.top, rect.right, rect.bottom);
            fabDelegate = delegate;
            Drawable d = this.insetDrawable;
            FloatingActionButton.a(((FloatingActionButton.b) fabDelegate).this$0, d);
        } else {
            Drawable d = this.rippleDrawable;
            FloatingActionButton.a(((FloatingActionButton.b) fabDelegate).this$0, d);
        }
    }

    @Override
    public void setRippleColor(ColorStateList colorStateList) {
        Drawable drawable = this.rippleDrawable;
        // The ripple is normally a RippleDrawable, which takes the colour directly; any other
        // non-null drawable is tinted instead.
        if (drawable instanceof RippleDrawable) {
            ((RippleDrawable) drawable).setColor(ColorStateListHelper.sanitize(colorStateList));
        } else if (drawable != null) {
            DrawableCompat.setTintList(this.rippleDrawable, ColorStateListHelper.sanitize(colorStateList));
        }
    }

    @Override
    public void setElevations(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        // On API 21 only drawable state is refreshed, so onStateChanged applies the values; later
        // levels install a StateListAnimator.
        if (Build.VERSION.SDK_INT == 21) {
            this.view.refreshDrawableState();
        } else {
            StateListAnimator stateListAnimator = new StateListAnimator();
            // StateListAnimator runs the first spec whose state matches, so pressed is added
            // before the focused, hovered and enabled specs.
            stateListAnimator.addState(ENABLED_PRESSED_STATE, createAnimator(elevation, pressedTranslationZ));
            stateListAnimator.addState(FOCUSED_STATE, createAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(HOVERED_STATE, createAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(ENABLED_STATE, createAnimator(elevation, hoveredFocusedTranslationZ));
            AnimatorSet animatorSet = new AnimatorSet();
            List<Animator> animators = new ArrayList<>();
            // The fallback set first jumps elevation, on API 22 to 24 adds a 100 ms translationZ
            // step to its current value, then animates translationZ to 0 over 100 ms.
            animators.add(ObjectAnimator.ofFloat(this.view, "elevation", new float[]{elevation}).setDuration(0L));
            if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 24) {
                animators.add(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, new float[]{this.view.getTranslationZ()}).setDuration(100L));
            }
            animators.add(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, new float[]{0.0F}).setDuration(100L));
            animatorSet.playSequentially(animators.toArray(new Animator[0]));
            animatorSet.setInterpolator(ANIM_INTERPOLATOR);
            stateListAnimator.addState(EMPTY_STATE_SET, animatorSet);
            stateListAnimator.addState(DISABLED_STATE, createAnimator(0.0F, 0.0F));
            this.view.setStateListAnimator(stateListAnimator);
        }
        // Padding is recomputed only when the host's l flag is set, as only then does
        // getShadowPadding give non-zero values.
        if (((FloatingActionButton.b) this.delegate).this$0.l) {
            updatePadding();
        }
    }

    /**
     * Jumps elevation at once (0 ms) while translationZ animates over 100 ms in parallel, both
     * using ANIM_INTERPOLATOR.
     */
    public final Animator createAnimator(float elevation, float translationZ) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(this.view, "elevation", new float[]{elevation}).setDuration(0L)).with(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, new float[]{translationZ}).setDuration(100L));
        animatorSet.setInterpolator(ANIM_INTERPOLATOR);
        return animatorSet;
    }

    @Override
    public void onStateChanged(int[] iArr) {
        // Runs only on API 21: an enabled button takes the base elevation plus a pressed, focused
        // or hovered translationZ, and a disabled one drops both to 0.
        if (Build.VERSION.SDK_INT == 21) {
            if (this.view.isEnabled()) {
                this.view.setElevation(elevation);
                if (this.view.isPressed()) {
                    this.view.setTranslationZ(pressedTranslationZ);
                } else if (this.view.isFocused() || this.view.isHovered()) {
                    this.view.setTranslationZ(hoveredTranslationZ);
                } else {
                    this.view.setTranslationZ(0.0F);
                }
            } else {
                this.view.setElevation(0.0F);
                this.view.setTranslationZ(0.0F);
            }
        }
    }

    @Override
    public void getShadowPadding(Rect rect) {
        FloatingActionButton fab = ((FloatingActionButton.b) this.delegate).this$0;
        // Padding covers the shadow of elevation plus pressedTranslationZ around a circle with
        // half the size dimension as radius, rounded up and applied equally to left and right and
        // to top and bottom; without the flag it is zero.
        if (fab.l) {
            float radius = (float) fab.getSizeDimension() / 2.0F;
            float shadowSize = this.view.getElevation() + pressedTranslationZ;
            int hPadding = (int) Math.ceil(ShadowMath.calculateHorizontal(shadowSize, radius, false));
            int vPadding = (int) Math.ceil(ShadowMath.calculateVertical(shadowSize, radius, false));
            rect.set(hPadding, vPadding, hPadding, vPadding);
            return;
        }
        rect.set(0, 0, 0, 0);
    }

    /**
     * GradientDrawable that always reports itself stateful, so it is sent the view's state
     * changes.
     */
    static class ShadowDrawable extends GradientDrawable {
        public ShadowDrawable() {
        }

        @Override
        public boolean isStateful() {
            return true;
        }
    }
}
