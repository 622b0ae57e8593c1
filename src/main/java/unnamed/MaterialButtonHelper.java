/*
 * Builds and updates a MaterialButtonView's background. loadFromAttributes reads insets, corner
 * radius, stroke and colours, installs the background, and widens the padding by the insets. On
 * API 21 and up the background is a ButtonRippleDrawable over an inset layer made of a tinted fill
 * shape and a stroked transparent shape. Below API 21 it is an inset layer of a tinted fill shape
 * and a tinted ripple shape. Later calls rebuild, retint or recolour the shapes held in fields.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;

/**
 * Helper class to create and manage MaterialButton's background drawables.
 */
public class MaterialButtonHelper {
    /**
     * Computed once when the class loads, this picks the ripple background or the legacy layered
     * background.
     */
    public static final boolean isLollipop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    public final MaterialButtonView view;
    public int insetTop;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int cornerRadius;
    public int strokeWidth;
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList backgroundTint;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;

    /**
     * These are the ripple path's shapes. Each call to buildRippleDrawable replaces them with new
     * objects, and they are null until the first call.
     */
    public GradientDrawable buttonShape;
    public GradientDrawable selectionShape;
    public GradientDrawable rippleShape;

    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG, and style, width and colour are set in loadFromAttributes.
     */
    public final Paint strokePaint = new Paint(1);
    public final Rect boundsRect = new Rect();
    public final RectF strokeRect = new RectF();

    public GradientDrawable legacyBackgroundShape;
    public Drawable legacyBackgroundDrawable;
    public GradientDrawable legacyRippleShape;
    public Drawable legacyRippleDrawable;

    public boolean backgroundSet = false;

    public MaterialButtonHelper(MaterialButtonView button) {
        this.view = button;
    }

    public void loadFromAttributes(TypedArray attributes) {
        insetLeft = attributes.getDimensionPixelOffset(MaterialButtonStyleable.MaterialButton_android_insetLeft, 0);
        insetRight = attributes.getDimensionPixelOffset(MaterialButtonStyleable.MaterialButton_android_insetRight, 0);
        insetTop = attributes.getDimensionPixelOffset(MaterialButtonStyleable.MaterialButton_android_insetTop, 0);
        insetBottom = attributes.getDimensionPixelOffset(MaterialButtonStyleable.MaterialButton_android_insetBottom, 0);
        cornerRadius = attributes.getDimensionPixelSize(MaterialButtonStyleable.MaterialButton_cornerRadius, 0);
        strokeWidth = attributes.getDimensionPixelSize(MaterialButtonStyleable.MaterialButton_strokeWidth, 0);

        int paddingStart, paddingEnd, paddingTop, paddingBottom;
        // Padding is read before the new background is installed, and the insets are added
        // afterwards. For example, start padding 16 with insetLeft 6 ends as 22.
        paddingStart = ViewCompatUtils.getPaddingStart(view);
        paddingTop = view.getPaddingTop();
        paddingEnd = ViewCompatUtils.getPaddingEnd(view);
        paddingBottom = view.getPaddingBottom();

        // An unset mode arrives as -1, and SRC_IN is passed as the default mode.
        backgroundTintMode = CompatUtils.parseTintMode(attributes.getInt(MaterialButtonStyleable.MaterialButton_backgroundTintMode, -1),
                PorterDuff.Mode.SRC_IN);
        backgroundTint = CompatUtils.getColorStateList(view.getContext(), attributes,
                MaterialButtonStyleable.MaterialButton_backgroundTint);
        strokeColor = CompatUtils.getColorStateList(view.getContext(), attributes,
                MaterialButtonStyleable.MaterialButton_strokeColor);
        rippleColor = CompatUtils.getColorStateList(view.getContext(), attributes,
                MaterialButtonStyleable.MaterialButton_rippleColor);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        // The paint takes the stroke colour for the view's current drawable state, or 0 when no
        // stroke colour is set.
        strokePaint.setColor(strokeColor != null ? strokeColor.getColorForState(view.getDrawableState(), 0) : 0);

        Drawable drawable;
        if (isLollipop) {
            drawable = buildRippleDrawable();
        } else {
            // Each shape starts white so that its tint list supplies the visible colour, and every
            // shape uses the same cornerRadius plus 1e-5.
            legacyBackgroundShape = new GradientDrawable();
            legacyBackgroundShape.setCornerRadius(cornerRadius + 1e-5F);
            legacyBackgroundShape.setColor(Color.WHITE);
            legacyBackgroundDrawable = CompatUtils.wrap(legacyBackgroundShape);
            CompatUtils.setTintList(legacyBackgroundDrawable, backgroundTint);
            if (backgroundTintMode != null) {
                CompatUtils.setTintMode(legacyBackgroundDrawable, backgroundTintMode);
            }
            legacyRippleShape = new GradientDrawable();
            legacyRippleShape.setCornerRadius(cornerRadius + 1e-5F);
            legacyRippleShape.setColor(Color.WHITE);
            legacyRippleDrawable = CompatUtils.wrap(legacyRippleShape);
            CompatUtils.setTintList(legacyRippleDrawable, rippleColor);
            // The ripple layer is drawn over the background layer, and both are inset together.
            drawable = insetDrawable(new LayerDrawable(
                    new Drawable[]{legacyBackgroundDrawable, legacyRippleDrawable}));
        }

        view.setInternalBackground(drawable);

        ViewCompatUtils.setPaddingRelative(view, paddingStart + insetLeft, paddingTop + insetTop, paddingEnd + insetRight,
                paddingBottom + insetBottom);
    }

    public final void updateInternalBackground() {
        // On API 21 and up the ripple background is rebuilt only after a first build has created
        // selectionShape. Below API 21 the view is only invalidated.
        if (isLollipop && selectionShape != null) {
            view.setInternalBackground(buildRippleDrawable());
        } else if (!isLollipop) {
            view.invalidate();
        }
    }

    public final void applyBackgroundTint() {
        // Only the ripple path's fill shape is retinted, and a null mode leaves the shape's mode
        // untouched.
        if (buttonShape != null) {
            CompatUtils.setTintList(buttonShape, backgroundTint);
            if (backgroundTintMode != null) {
                CompatUtils.setTintMode(buttonShape, backgroundTintMode);
            }
        }
    }

    public void drawStroke(Canvas canvas) {
        // Nothing is drawn without a canvas, a stroke colour and a positive width. The view must
        // have a background, because its bounds frame the stroke.
        if (canvas != null && strokeColor != null && strokeWidth > 0) {
            Drawable d = view.getBackground();
            boundsRect.set(d.getBounds());
            // The rectangle is pulled in by half the stroke plus the inset so that the centred
            // stroke stays inside. For example, bounds 0 to 100 with stroke 4 and insets 6 give
            // left 8 and right 92.
            strokeRect.set(boundsRect.left + strokeWidth / 2f + insetLeft,
                    boundsRect.top + strokeWidth / 2f + insetTop,
                    boundsRect.right - strokeWidth / 2f - insetRight,
                    boundsRect.bottom - strokeWidth / 2f - insetBottom);
            // The radius shrinks by half the stroke to follow the inner edge, so 8 becomes 6 for a
            // 4 pixel stroke.
            float strokeCornerRadius = cornerRadius - strokeWidth / 2f;
            canvas.drawRoundRect(strokeRect, strokeCornerRadius, strokeCornerRadius, strokePaint);
        }
    }

    public final InsetDrawable insetDrawable(Drawable drawable) {
        return new InsetDrawable(drawable, insetLeft, insetTop, insetRight, insetBottom);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final Drawable buildRippleDrawable() {
        // Fresh shapes are made on each call. A colour set through setBackgroundColor is lost on
        // rebuild, and only the tint is applied again.
        buttonShape = new GradientDrawable();
        buttonShape.setCornerRadius(cornerRadius + 1e-5F);
        buttonShape.setColor(Color.WHITE);
        applyBackgroundTint();

        selectionShape = new GradientDrawable();
        selectionShape.setCornerRadius(cornerRadius + 1e-5F);
        selectionShape.setColor(Color.TRANSPARENT);
        selectionShape.setStroke(strokeWidth, strokeColor);

        LayerDrawable rippleLayer = new LayerDrawable(new Drawable[]{buttonShape, selectionShape});
        InsetDrawable rippleBackground = new InsetDrawable(rippleLayer, insetLeft, insetTop, insetRight, insetBottom);
        rippleShape = new GradientDrawable();
        rippleShape.setCornerRadius(cornerRadius + 1e-5F);
        rippleShape.setColor(Color.WHITE);

        // The ripple colour is converted by ColorStateListHelper, and a separate white shape is
        // passed as the third argument.
        return new ButtonRippleDrawable(ColorStateListHelper.toRippleColor(rippleColor), rippleBackground, rippleShape);
    }

    public void setBackgroundColor(int backgroundColor) {
        // Nothing happens until the shapes for the current API path exist.
        if (isLollipop && buttonShape != null) {
            buttonShape.setColor(backgroundColor);
        } else if (!isLollipop && legacyBackgroundShape != null) {
            legacyBackgroundShape.setColor(backgroundColor);
        }
    }
}
