/*
 * Implements the card delegate by drawing the card with a CardBackground that is stored on the
 * CardContractImpl and set as the view's background, while elevation is kept on the view.
 * initialize must run first, because the other methods read that stored CardBackground, and every
 * method assumes the contract is a CardContractImpl. Radius, padding and the compat and
 * corner-overlap flags live on the background. Padding changes go through updatePadding, which
 * refreshes the drawable and then sets the contract's insets from ShadowDrawable's padding math.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.view.View;

public class CardViewApiImpl implements CardDelegate {
  /**
   * Outline clipping lets the rounded background shape clip the view's content. The padding call
   * comes last because it reads the background stored just above.
   */
  @Override
  public void initialize(CardContract cardView, Context context, ColorStateList backgroundColor,
      float radius, float elevation, float initialPadding) {
    CardBackground cardBackground = new CardBackground(backgroundColor, radius);
    CardContractImpl contractImpl = (CardContractImpl) cardView;
    contractImpl.cardBackground = cardBackground;
    contractImpl.cardView.setBackgroundDrawable(cardBackground);
    View view = contractImpl.cardView;
    view.setClipToOutline(true);
    view.setElevation(elevation);
    updatePadding(cardView, initialPadding);
  }

  @Override
  public void updatePaddingAll(CardContract contract) {
    CardBackground background = getBackground(contract);
    updatePadding(contract, background.padding);
  }


  /**
   * The drawable is rebuilt only when the padding or either flag differs from what the background
   * holds, but the insets are recomputed on every call. Without compat padding the insets are
   * zero. With it, both offsets are the stored padding and each ShadowDrawable result is rounded
   * up, so 4.2 gives an inset of 5.
   */
  @Override
  public void updatePadding(CardContract cardView, float padding) {
    CardBackground background = getBackground(cardView);
    CardContractImpl contractImpl = (CardContractImpl) cardView;
    boolean compatPadding = contractImpl.cardView.getUseCompatPadding();
    boolean preventCorner = contractImpl.getPreventCornerOverlap();
    if (padding != background.padding || background.useCompatPadding != compatPadding
        || background.preventCornerOverlap != preventCorner) {
      background.padding = padding;
      background.useCompatPadding = compatPadding;
      background.preventCornerOverlap = preventCorner;
      background.updateBounds((Rect) null);
      background.invalidateSelf();
    }
    if (!contractImpl.cardView.getUseCompatPadding()) {
      contractImpl.setInsets(0, 0, 0, 0);
    } else {
      float vOffset = getPaddingRadius(cardView);
      float hOffset = getPaddingRadius(cardView);
      int hPadding = (int) Math.ceil(ShadowDrawable.calculateHorizontalPadding(vOffset, getRadius(cardView),
          contractImpl.getPreventCornerOverlap()));
      int vPadding = (int) Math.ceil(ShadowDrawable.calculateVerticalPadding(hOffset, getRadius(cardView),
          contractImpl.getPreventCornerOverlap()));
      contractImpl.setInsets(hPadding, vPadding, hPadding, vPadding);
    }
  }

  /**
   * An unchanged radius skips the bounds update and the redraw.
   */
  @Override
  public void setRadius(CardContract cardView, float radius) {
    CardBackground background = getBackground(cardView);
    if (radius != background.radius) {
      background.radius = radius;
      background.updateBounds((Rect) null);
      background.invalidateSelf();
    }
  }

  @Override
  public float getElevation(CardContract cardView) {

    return ((CardContractImpl) cardView).cardView.getElevation();
  }

  @Override
  public void clearUp() {

  }

  @Override
  public ColorStateList getBackgroundColor(CardContract contract) {
    return getBackground(contract).color;
  }

  @Override
  public float getRadius(CardContract a) {
    return getBackground(a).radius;
  }

  /**
   * Throws ClassCastException if the contract is not a CardContractImpl.
   */
  public final CardBackground getBackground(CardContract cardView) {
    return (CardBackground) ((CardContractImpl) cardView).cardBackground;
  }
  /**
   * Recomputes only the insets, as the second half of updatePadding does, and leaves the
   * background untouched.
   */
  @Override
  public void recalculatePadding(CardContract contract) {
    CardContractImpl contractImpl = (CardContractImpl) contract;
    if (!contractImpl.cardView.getUseCompatPadding()) {
      contractImpl.setInsets(0, 0, 0, 0);
    } else {
      float vOffset = getPaddingRadius(contractImpl);
      float hOffset = getPaddingRadius(contractImpl);
      int hPadding = (int) Math.ceil(ShadowDrawable.calculateHorizontalPadding(vOffset, getRadius(contractImpl),
          contractImpl.getPreventCornerOverlap()));
      int vPadding = (int) Math.ceil(ShadowDrawable.calculateVerticalPadding(hOffset, getRadius(contractImpl),
          contractImpl.getPreventCornerOverlap()));
      contractImpl.setInsets(hPadding, vPadding, hPadding, vPadding);
    }
  }
  /**
   * The card must fit both rounded corners, so a radius of 8 gives a minimum of 16.
   */
  @Override
  public float getMinHeight(CardContract a) {
    return getBackground(a).radius * 2;
  }



  @Override
  public void setElevation(CardContract contract, float elevation) {
    ((CardContractImpl) contract).cardView.setElevation(elevation);
  }

  /**
   * Passes the padding already stored, so the drawable is rebuilt only if a compat or
   * corner-overlap flag changed. The insets are still always recomputed.
   */
  @Override
  public void refreshPadding(CardContract contract) {
    updatePadding(contract, getPaddingRadius(contract));

  }

  @Override
  public float getPaddingRadius(CardContract a) {

    return getBackground(a).padding;
  }

  @Override
  public float getMinWidth(CardContract a) {
    return getBackground(a).radius * 2;
  }
  /**
   * Invalidates after the color change so the view redraws with the new color.
   */
  @Override
  public void setBackgroundColor(CardContract contract, ColorStateList color) {
    CardBackground background = getBackground(contract);
    background.setColor(color);
    background.invalidateSelf();
  }

}
