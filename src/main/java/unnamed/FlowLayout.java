/*
 * Arranges children from the start edge in rows, wrapping to a new row when the next child would
 * cross the end padding, much like words in a paragraph. onMeasure walks the visible children with
 * this wrapping rule to find the widest row end and the bottom of the last child, then fits those
 * into the parent's specs. onLayout repeats the walk to place each child and mirrors x in
 * right-to-left layouts. lineSpacing separates rows, itemSpacing separates neighbours in a row,
 * and singleLine turns wrapping off.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {

	/**
	 * When true no child ever wraps, so every visible child shares the first row even if the row
	 * runs past the width.
	 */
	public boolean singleLine = false;
	/**
	 * Vertical gap in pixels between the bottom of the previous child and the top of a new row. It
	 * defaults to 0 when the attribute is unset.
	 */
	public int lineSpacing;
	/**
	 * Horizontal gap in pixels added after each child before the next one in the same row.
	 */
	public int itemSpacing;

	public FlowLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Both spacings are read from the XML attributes through the theme, with 0 as the
		// fallback.
		final TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, ResourceIds.FlowLayout, 0, 0);
		lineSpacing = arr.getDimensionPixelSize(ResourceIds.FlowLayout_lineSpacing, 0);
		itemSpacing = arr.getDimensionPixelSize(ResourceIds.FlowLayout_itemSpacing, 0);

		// The TypedArray goes back to the pool only after both values have been read.
		arr.recycle();
	}

	public boolean isSingleLine() {
		return singleLine;
	}

	/**
	 * Neither this setter nor the other spacing setters requests a layout, so a change shows up on
	 * the next measure and layout pass.
	 */
	public void setSingleLine(boolean singleLine) {
		this.singleLine = singleLine;
	}

	public int getItemSpacing() {
		return itemSpacing;
	}

	public void setItemSpacing(int itemSpacing) {
		this.itemSpacing = itemSpacing;
	}

	public int getLineSpacing() {
		return lineSpacing;
	}

	public void setLineSpacing(int lineSpacing) {
		this.lineSpacing = lineSpacing;
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		if (getChildCount() == 0)
			return;
		// rPadding holds the padding on the side where rows start, and lPadding holds the padding
		// on the side where they end. In RTL these are the right and left paddings.
		final boolean isRtl = ViewCompatUtils.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL;
		final int rPadding = isRtl ? getPaddingRight() : getPaddingLeft();
		final int lPadding = isRtl ? getPaddingLeft() : getPaddingRight();
		// x counts from the start edge in both directions; only the final child.layout call turns
		// it into a left coordinate.
		int x = rPadding, y = getPaddingTop();
		// bottom of the last placed child; a new line starts below it
		int childBottom = y;

		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// GONE children take no space and do not advance x.
			if (child.getVisibility() == GONE)
				continue;

			final LayoutParams params = child.getLayoutParams();
			final int mStart, mEnd;
			if (params instanceof MarginLayoutParams) {
				final MarginLayoutParams mParams = (MarginLayoutParams) params;
				// getMarginStart needs API 17; older versions fall back to leftMargin.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
					mStart = mParams.getMarginStart();
				} else {
					mStart = mParams.leftMargin;
				}
				mEnd = MediaKeyState.getMarginEnd(mParams);
			}else {
				mStart = 0;
				mEnd = 0;
			}

			// Wrap check against this view's own width (r - l) minus end padding. Example: width
			// 300, end padding 10, x 200, margin 0 and child 120 gives 320 > 290, so the child
			// starts a new row at x = rPadding below childBottom plus lineSpacing.
			if (!singleLine && x + mStart + child.getMeasuredWidth() > r - l - lPadding) {
				x = rPadding;
				y = childBottom + lineSpacing;
			}
			childBottom = y + child.getMeasuredHeight();

			// r - l is this view's width, so in RTL the start offset is measured back from the
			// right side and rows fill leftwards.
			if (isRtl) {
				child.layout(r - l - lPadding - x - mStart - child.getMeasuredWidth(),
						y, r - l - lPadding - x - mStart, y + child.getMeasuredHeight());
			} else {
				child.layout(x + mStart, y,
						x + mStart + child.getMeasuredWidth(), y + child.getMeasuredHeight());
			}

			// Moves past the start margin, the child, the end margin and itemSpacing, so a row of
			// two 50px children with 8px spacing and no margins puts the second at x + 58.
			x += mStart + mEnd + child.getMeasuredWidth() + itemSpacing;
		}
	}

	/**
	 * Uses the same wrapping rule as onLayout, but measures each child with this view's own specs
	 * first so measured widths are ready for the checks.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
		final int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
		final int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
		final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

		int maxWidth = 0;
		// Under UNSPECIFIED the limit is Integer.MAX_VALUE, so nothing wraps while measuring.
		int finalWidth = (widthSpecMode == MeasureSpec.AT_MOST ||
				widthSpecMode == MeasureSpec.EXACTLY) ? widthSpecSize : Integer.MAX_VALUE;
		int x = getPaddingLeft(), y = getPaddingTop();
		int autoWidth = 0, autoHeight = getPaddingTop();

		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE)
				continue;

			int mStart = 0, mEnd = 0;
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			final LayoutParams params = child.getLayoutParams();
			if (params instanceof MarginLayoutParams) {
				mStart = ((MarginLayoutParams) params).leftMargin;
				mEnd = ((MarginLayoutParams) params).rightMargin;
			}

			// Same wrap test as onLayout, against the spec width rather than the laid-out width.
			if (x + mStart + child.getMeasuredWidth() > finalWidth - getPaddingRight() && !isSingleLine()) {
				x = getPaddingLeft();
				y = autoHeight + lineSpacing;
			}

			// autoWidth is the right edge of this child without its end margin; maxWidth keeps the
			// widest such edge across all rows.
			autoWidth = x + mStart + child.getMeasuredWidth();
			// autoHeight is the bottom of the latest child; it is both the base for the next row's
			// top and the content height reported below.
			autoHeight = y + child.getMeasuredHeight();
			if (autoWidth > maxWidth)
				maxWidth = autoWidth;

			x += mStart + mEnd + child.getMeasuredWidth() + itemSpacing;
		}

		int screenHeight, screenWidth;

		// EXACTLY takes the spec, AT_MOST clamps the content width (maxWidth 250 with AT_MOST 200
		// gives 200), and UNSPECIFIED uses the content width.
		switch (widthSpecMode) {
			case MeasureSpec.EXACTLY:
				screenWidth = widthSpecSize;
				break;
			case MeasureSpec.AT_MOST:
				screenWidth = Math.min(maxWidth, widthSpecSize);
				break;
			default:
				screenWidth = maxWidth;
				break;
		}

		// Height follows the same three cases, using autoHeight as the content height.
		switch (heightSpecMode) {
			case MeasureSpec.EXACTLY:
				screenHeight = heightSpecSize;
				break;
			case MeasureSpec.AT_MOST:
				screenHeight = Math.min(autoHeight, heightSpecSize);
				break;
			default:
				screenHeight = autoHeight;
		}

		setMeasuredDimension(screenWidth, screenHeight);
	}
}
