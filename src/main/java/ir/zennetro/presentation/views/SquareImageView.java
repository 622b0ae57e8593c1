/*
 * Squares the view at measure time: the platform measures it first, then its measured width is
 * reused as the height.
 */
package ir.zennetro.presentation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view whose height always equals its measured width.
 */
public class SquareImageView extends ImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getMeasuredWidth is only valid after the superclass call above, so the order matters;
        // the height spec passed in is ignored.
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
}
