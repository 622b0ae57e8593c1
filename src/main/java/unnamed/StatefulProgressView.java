package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Base of the download buttons and cover views that show a download's state: each constructor
 * calls init to build the children, and the state methods pick which children are visible.
 * getState returns the code of the last state method (0 complete, 1 fail, 2 hide or progress,
 * 3 stopAnimation, 5 startAnimation).
 */
public abstract class StatefulProgressView extends RelativeLayout {

    public StatefulProgressView(Context context) {
        super(context);
        init(context);
    }

    public StatefulProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StatefulProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Builds and adds the child views; runs before the subclass constructor body.
     */
    public abstract void init(Context context);

    public abstract void reset();

    public abstract void show();

    public abstract void hide();

    public abstract void startAnimation();

    public abstract void stopAnimation();

    public abstract void complete();

    public abstract void fail();

    public abstract int getState();

    public abstract void setProgress(int progress);

    public abstract void setText(SpannableStringBuilder text);

    public abstract void setTextColor(int color);

    public abstract void setTextSize(int size);
}
