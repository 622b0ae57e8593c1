package ir.zennetro.presentation.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's rating bar type; stars, step and indicator mode come from the layout.
 */
public class RatingBar extends android.widget.RatingBar {
    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
