/*
 * Abstract base for axis-specific layout measurements. createHelper returns a HorizontalHelper or
 * VerticalHelper for the two RecyclerView orientations and throws IllegalArgumentException for any
 * other value. The base class keeps the layout manager, a scratch Rect and a recorded offset, with
 * Integer.MIN_VALUE meaning nothing has been recorded yet.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class OrientationHelper
{
	private static final int INVALID_SIZE = Integer.MIN_VALUE;
	
	public static OrientationHelper createHelper(RecyclerView.i layoutManager, int orientation)
	{
		switch (orientation)
		{
			case RecyclerView.HORIZONTAL:
				return new HorizontalHelper(layoutManager);
			case RecyclerView.VERTICAL:
				return new VerticalHelper(layoutManager);
		}
		throw new IllegalArgumentException("invalid orientation");
	}
	
	public OrientationHelper(RecyclerView.i layoutManager, HorizontalHelper horizontalHelper)
	{
		mLayoutManager = layoutManager;
	}
	
	public abstract int getEndAfterPadding();
	
	public abstract int getEnd();
	
	public abstract void offsetChildren(int amount);
	
	public abstract int getStartAfterPadding();
	
	public abstract int getDecoratedMeasurement(View view);
	
	public abstract int getDecoratedMeasurementInOther(View view);
	
	public abstract int getDecoratedEnd(View view);
	
	public abstract int getDecoratedStart(View view);
	
	public abstract int getTotalSpace();
	
	public abstract int getEndPadding();
	
	public abstract int getStartPadding();
	
	public abstract int getDecoratedMarginEnd(View view);
	
	public abstract int getDecoratedMarginStart(View view);
	
	public abstract int getStartPaddingInOther();
	
	/**
	 * Starts as the unset sentinel, so getTotalSpaceChange reports 0 until a value is stored.
	 */
	public int mLastStartOffset = INVALID_SIZE;
	
	public int getTotalSpaceChange()
	{
		// Example: a recorded 1000 with getEnd() at 1200 gives 200.
		return INVALID_SIZE == mLastStartOffset ? 0 : getEnd() - mLastStartOffset;
	}

	public final RecyclerView.i mLayoutManager;
	
	public final Rect mTmpRect = new Rect();
}
