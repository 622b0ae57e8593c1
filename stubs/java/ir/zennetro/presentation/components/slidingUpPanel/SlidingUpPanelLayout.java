package ir.zennetro.presentation.components.slidingUpPanel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the copy of AndroidSlidingUpPanel (com.sothree.slidinguppanel 3.3.1) that the app
 * kept in its own package. The served library does all the work; this class only keeps the name
 * that the layouts and the player code use. PanelState and PanelSlideListener are the library's.
 */
public class SlidingUpPanelLayout extends com.sothree.slidinguppanel.SlidingUpPanelLayout {

    public SlidingUpPanelLayout(Context context) {
        super(context);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
