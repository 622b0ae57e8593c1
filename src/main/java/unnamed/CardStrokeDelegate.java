/*
 * Applies a card's stroke: loadAttributes reads colour and width from styled attributes, then
 * rebuilds the foreground and widens the content padding.
 */
package unnamed;

import ir.zennetro.mybook.R;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;

public class CardStrokeDelegate {

	public final MaterialCardView cardView;
	public int strokeColor;
	public int strokeWidth;

	public CardStrokeDelegate(MaterialCardView cardView) {
		this.cardView = cardView;
	}

	public void loadAttributes(TypedArray attributes) {
		// -1 stands for no colour given, in which case updateForeground draws no stroke.
		strokeColor = attributes.getColor(
				R.styleable.MaterialCardView_strokeColor, -1);
		strokeWidth = attributes.getDimensionPixelSize(
				R.styleable.MaterialCardView_strokeWidth, 0);

		updateForeground();
		updateContentPadding();
	}

	public void updateForeground() {
		GradientDrawable rippleDrawable = new GradientDrawable();
		// The foreground takes the card's current corner radius so the stroke follows the rounded
		// edge; it is rebuilt on each call, so call again after the radius changes.
		rippleDrawable.setCornerRadius(cardView.getRadius());
		if (strokeColor != -1) {
			rippleDrawable.setStroke(strokeWidth, strokeColor);
		}
		cardView.setForeground(rippleDrawable);
	}

	public final void updateContentPadding() {
		// Adds the stroke width to each side's current padding, e.g. padding 8 with width 2 gives
		// 10; because it adds to what is already set, every further call adds the width again.
		int newLeft = cardView.getContentPaddingLeft() + strokeWidth;
		int newTop = cardView.getContentPaddingTop() + strokeWidth;
		int newRight = cardView.getContentPaddingRight() + strokeWidth;
		int newBottom = cardView.getContentPaddingBottom() + strokeWidth;
		cardView.a(newLeft, newTop, newRight, newBottom);
	}
}
