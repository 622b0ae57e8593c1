/*
 * Passes insets on to a CardView: setInsets records the raw values in the view's insetRect, then
 * applies them with the view's paddingRect added on each side.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class CardInsetHelper implements CardDelegate {
    public Drawable drawable;
    public final CardView cardView;

    public CardInsetHelper(CardView cardView) {
        this.cardView = cardView;
    }

    public boolean getPreventCornerOverlap() {
        return this.cardView.getPreventCornerOverlap();
    }

    public void setInsets(int left, int top, int right, int bottom) {
        this.cardView.insetRect.set(left, top, right, bottom);
        Rect rect = this.cardView.paddingRect;
        // For example, a left inset of 4 with a left padding of 8 applies 12.
        CardView.applyInsets(this.cardView, left + rect.left, top + rect.top, right + rect.right, bottom + rect.bottom);
    }
}
