/*
 * RatingBar whose ProgressDrawableHelper is set up from the XML attributes and style. When the
 * helper holds a sample tile bitmap, the measured width becomes the tile width times the star
 * count, resolved against the width spec.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class TintRatingBar extends RatingBar
{
	public TintRatingBar(Context context, AttributeSet attrs, int style)
	{
		super(context, attrs, style);
		helper.init(attrs, style);
	}
	
	public TintRatingBar(Context context, AttributeSet attrs)
	{
		super(context, attrs, StyleAttrs.ratingBarStyle);
		helper.init(attrs, StyleAttrs.ratingBarStyle);
	}

	@Override
	public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		Bitmap sampleTile = helper.sampleBitmap;
		if(sampleTile != null)
		{
			// Example: a 24 px tile and 5 stars ask for 120 px, which resolveSizeAndState limits
			// to the spec's size when the spec caps it.
			int width = sampleTile.getWidth() * getNumStars();
			setMeasuredDimension(resolveSizeAndState(width, widthMeasureSpec, 0), getMeasuredHeight());
		}
	}
	
	/**
	 * Field initializers run after the RatingBar constructor returns and before helper.init, so
	 * the helper exists when init is called.
	 */
	public final ProgressDrawableHelper helper = new ProgressDrawableHelper(this);
}
