/*
 * View subclass whose two constructors pass their arguments on to View and also create a Paint
 * that is not kept.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PaintedView extends View {

    public PaintedView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        new Paint();
    }

    public PaintedView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        new Paint();
    }
}
