/*
 * Holds four ints and converts them with ViewUtils. The start and end dp values become pixels for
 * a Context. A value is mapped through ViewUtils together with mMinValue and mStartDp, either
 * directly or as a dp size turned into pixels.
 */
package unnamed;

import android.content.Context;

public class ItemLayoutInfo
{
	
	public int mRawValue;
	public int mMinValue;
	public int mStartDp;
	public int mEndDp;
	
	public ItemLayoutInfo(int rawValue, int minValue, int startDp, int endDp)
	{
		this.mRawValue = rawValue;
		this.mMinValue = minValue;
		this.mStartDp = startDp;
		this.mEndDp = endDp;
	}
	
	public int getStartPx(Context context)
	{
		return ViewUtils.dpToPx(mStartDp, context);
	}
	
	public int getEndPx(Context context)
	{
		return ViewUtils.dpToPx(mEndDp, context);
	}
	
	public int mapValue(int value)
	{
		return ViewUtils.getItemCount(value, this.mMinValue, this.mStartDp);
	}
	
	public int mapValueToPx(Context context, int value)
	{
		int sizeDp = ViewUtils.getItemWidth(value, this.mMinValue, this.mStartDp);
		return ViewUtils.dpToPx(sizeDp, context);
	}
	
	/**
	 * Like mapValueToPx, for a width given in px.
	 */
	public int getColumnWidth(Context context, int widthPx)
	{
		// Pixels are divided by density and truncated to dp; for example, 1080 px at density 3
		// gives 360 dp, and 1000 px gives 333.
		return mapValueToPx(context, (int) (widthPx / context.getResources().getDisplayMetrics().density));
	}
	
}
