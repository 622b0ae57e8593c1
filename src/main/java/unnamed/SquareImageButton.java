/*
 * Image button that passes the width constraint for both dimensions when measuring.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class SquareImageButton extends ImageButton {

    public SquareImageButton(Context context, AttributeSet attrs) {
	super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	// The height is measured against the width spec, so it follows the width's constraint.
	super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
