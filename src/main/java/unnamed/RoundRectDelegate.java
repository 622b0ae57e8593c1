/*
 * Implements the card behaviour by keeping a ShadowDrawable as both the card's drawable and its
 * view background. Getters read the drawable's fields, and setters change it and then recompute
 * padding and minimum size. initialize must run first, because every other method gets the
 * drawable by casting the card to CardInsetHelper and reading the drawable stored there. Padding
 * and minimum size depend on maxShadowSize, cornerRadius, insetShadow and the corner-overlap flag,
 * but not on the current shadowSize.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.RectF;

public class RoundRectDelegate implements CardDelegate {
    public final RectF rect = new RectF();

    @Override
    public void initStatic() {
        // Installs a RoundRectDrawer bound to this delegate as the static drawer that every
        // ShadowDrawable shares.
        ShadowDrawable.rectDrawer = new RoundRectDrawer(this);
    }

    @Override
    public void onPreventCornerOverlapChanged(CardContract card) {
        ShadowDrawable shadowDrawable = getShadowDrawable(card);
        CardInsetHelper helper = (CardInsetHelper) card;
        // The corner-overlap flag feeds the padding formulas, so padding is recomputed right after
        // it changes.
        shadowDrawable.addPaddingForCorners = helper.getPreventCornerOverlap();
        shadowDrawable.invalidateSelf();
        updatePadding(helper);
    }

    @Override
    public void setRadius(CardContract card, float radius) {
        getShadowDrawable(card).setCornerRadius(radius);
        updatePadding(card);
    }

    @Override
    public float getElevation(CardContract card) {
        return getShadowDrawable(card).shadowSize;
    }

    @Override
    public ColorStateList getBackgroundColor(CardContract card) {
        return getShadowDrawable(card).backgroundColor;
    }

    @Override
    public float getRadius(CardContract card) {
        return getShadowDrawable(card).cornerRadius;
    }

    @Override
    public void updatePadding(CardContract card) {
        final Rect shadowInsets = new Rect();

        ShadowDrawable shadowDrawable = getShadowDrawable(card);
        // Padding is rounded up to whole pixels and applied equally on opposite sides.
        int minVerticalPadding = (int) Math.ceil(
                ShadowDrawable.calculateVerticalPadding(shadowDrawable.maxShadowSize, shadowDrawable.cornerRadius, shadowDrawable.addPaddingForCorners));
        int minHorizontalPadding = (int) Math.ceil(
                ShadowDrawable.calculateHorizontalPadding(shadowDrawable.maxShadowSize, shadowDrawable.cornerRadius, shadowDrawable.addPaddingForCorners));
        shadowInsets.set(minHorizontalPadding, minVerticalPadding, minHorizontalPadding, minVerticalPadding);

        ShadowDrawable shadowDrawable1 = getShadowDrawable(card);
        // Minimum width is twice maxShadowSize plus insetShadow, plus twice the larger of
        // maxShadowSize and half of it plus radius and inset; with maxShadowSize 4, cornerRadius 2
        // and insetShadow 1 this gives (4+1)*2 + max(4, 2+3)*2 = 20.
        int minWidth = (int) Math.ceil(
                (shadowDrawable1.maxShadowSize + shadowDrawable1.insetShadow) * 2.0f
                        + (Math.max(shadowDrawable1.maxShadowSize, shadowDrawable1.maxShadowSize / 2.0f + (shadowDrawable1.cornerRadius + shadowDrawable1.insetShadow)) * 2.0f));
        ShadowDrawable shadowDrawable2 = getShadowDrawable(card);
        // Height uses 1.5 times maxShadowSize wherever width uses maxShadowSize; with the same
        // numbers, (6+1)*2 + max(4, 3+3)*2 = 26.
        int minHeight = (int) Math.ceil(
                (shadowDrawable2.maxShadowSize * 1.5f + shadowDrawable2.insetShadow) * 2.0f
                        + (Math.max(shadowDrawable2.maxShadowSize, shadowDrawable2.maxShadowSize * 1.5f / 2.0f + (shadowDrawable2.cornerRadius + shadowDrawable2.insetShadow)) * 2.0f));

        CardInsetHelper helper = (CardInsetHelper) card;
        // These checks only ever raise the view's minimum size and never lower it.
        if (minWidth > helper.cardView.minWidth) {
            ShadowMetrics.applyMinWidth(helper.cardView, minWidth);
        }
        if (minHeight > helper.cardView.minHeight) {
            ShadowMetrics.applyMinHeight(helper.cardView, minHeight);
        }

        ((CardInsetHelper) card).setInsets(shadowInsets.left, shadowInsets.top, shadowInsets.right, shadowInsets.bottom);
    }

    @Override
    public float getMinWidth(CardContract card) {
        ShadowDrawable shadowDrawable = getShadowDrawable(card);
        // Uses the same formula as the width check in updatePadding, returned without rounding.
        return (shadowDrawable.maxShadowSize + shadowDrawable.insetShadow) * 2.0f
                + (Math.max(shadowDrawable.maxShadowSize, shadowDrawable.maxShadowSize / 2.0f + (shadowDrawable.cornerRadius + shadowDrawable.insetShadow)) * 2.0f);
    }

    public final ShadowDrawable getShadowDrawable(CardContract card) {
        return (ShadowDrawable) ((CardInsetHelper) card).drawable;
    }

    @Override
    public void initialize(CardContract card, Context context, ColorStateList backgroundColor,
                  float radius, float elevation, float maxElevation) {
        ShadowDrawable shadowDrawable1 = new ShadowDrawable(context.getResources(),
                backgroundColor, radius, elevation, maxElevation);
        // The corner-overlap flag is set before the drawable is attached, so the first padding
        // pass already accounts for it.
        shadowDrawable1.addPaddingForCorners = ((CardInsetHelper) card).getPreventCornerOverlap();
        shadowDrawable1.invalidateSelf();
        ((CardInsetHelper) card).drawable = shadowDrawable1;
        ((CardInsetHelper) card).cardView.setBackgroundDrawable(shadowDrawable1);
        // Padding reads the newly stored drawable, so this call must come after the drawable field
        // is assigned.
        updatePadding((CardInsetHelper) card);
    }

    @Override
    public float getMaxElevation(CardContract card) {
        return getShadowDrawable(card).maxShadowSize;
    }

    @Override
    public void setMaxElevation(CardContract card, float radius) {
        ShadowDrawable shadowDrawable = getShadowDrawable(card);
        // Keeps the current shadowSize and changes only the maximum, which the padding formulas
        // read, so padding is recomputed.
        shadowDrawable.setShadowSize(shadowDrawable.shadowSize, radius);
        updatePadding(card);
    }

    @Override
    public void setBackgroundColor(CardContract card, ColorStateList color) {
        ShadowDrawable shadowDrawable = getShadowDrawable(card);
        shadowDrawable.setColor(color);
        shadowDrawable.invalidateSelf();
    }

    @Override
    public void setElevation(CardContract card, float radius) {
        ShadowDrawable shadowDrawable = getShadowDrawable(card);
        // Only shadowSize changes here, and padding reads maxShadowSize, so no padding pass
        // follows.
        shadowDrawable.setShadowSize(radius, shadowDrawable.maxShadowSize);
    }

    @Override
    public float getMinHeight(CardContract card) {
        ShadowDrawable shadowDrawable = getShadowDrawable(card);
        return (shadowDrawable.maxShadowSize * 1.5f + shadowDrawable.insetShadow) * 2.0f
                + (Math.max(shadowDrawable.maxShadowSize, shadowDrawable.maxShadowSize * 1.5f / 2.0f
                + (shadowDrawable.cornerRadius + shadowDrawable.insetShadow)) * 2.0f);
    }

    @Override
    public void onCompatPaddingChanged(CardContract card) {

    }
}
