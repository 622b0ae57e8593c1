package unnamed;

import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Passes the pager's leftover window insets to each page, then returns only the part that no page
 * consumed.
 */
public class ViewPagerInsetsListener implements WindowInsetsListener {

  public final ViewPager pager;
  public final Rect insets;

  public ViewPagerInsetsListener(ViewPager vp) {
    pager = vp;
    // This one Rect is reused on every call instead of allocating a new one each time.
    insets = new Rect();
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View v, final WindowInsetsCompat innerInsets) {
    // The pager applies the insets to itself first, and its children only receive what remains.
    WindowInsetsCompat result = ViewCompatUtils.onApplyWindowInsets(v, innerInsets);

    if (result.isConsumed()) {
      // If everything is consumed, there is nothing left to pass to the children
      return result;
    }

    // Start from the insets left after this view handled them
    final Rect accumulator = insets;
    accumulator.left = result.getSystemWindowInsetLeft();
    accumulator.top = result.getSystemWindowInsetTop();
    accumulator.right = result.getSystemWindowInsetRight();
    accumulator.bottom = result.getSystemWindowInsetBottom();

    // Example: the leftover top is 24, one child returns 24 and another returns 0, so the top
    // becomes 0. With no children, the leftover values are returned unchanged.
    final int count = pager.getChildCount();
    int i;
    View child;
    for (i = 0; i < count; i++) {
      child = pager.getChildAt(i);

      // Dispatch the insets to each child.
      WindowInsetsCompat adjInsets = ViewCompatUtils.dispatchApplyWindowInsets(child, result);

      // We now reduce the insets accumulator to contain the smallest insets values.. so that
      // the values return to this pager contain the smallest consumed values.
      // A +------------------------+
      // |      B +----------+      |
      // |        |        C |      |
      // |        |          |      |
      // |        +----------+      |
      // |                          |
      // +--------------------------+
      // The above diagram shows a nested view hierarchy. Views A, B, and C all consume some
      // of the window insets. However the values that we are specifically interested in are the
      // values that each view _doesn't_ consume, as this indicates the amount of padding which
      // the top-level view should apply.
      // Therefore we keep a rectangle of the smallest 'unconsumed' values returned by the
      // children.
      accumulator.left = Math.min(adjInsets.getSystemWindowInsetLeft(), accumulator.left);
      accumulator.top = Math.min(adjInsets.getSystemWindowInsetTop(), accumulator.top);
      accumulator.right = Math.min(adjInsets.getSystemWindowInsetRight(), accumulator.right);
      accumulator.bottom = Math.min(adjInsets.getSystemWindowInsetBottom(), accumulator.bottom);
    }

    // Finally we return the insets with their system window values replaced by the
    // accumulated ones.
    return result.replaceSystemWindowInsets(accumulator.left, accumulator.top, accumulator.right, accumulator.bottom);
  }
}
