/*
 * A LinearLayout that shows a text child limited to a set number of lines and animates that
 * child's height open and shut when it or a separate handle child is clicked. The constructor
 * reads the line limit, animation length, handle-hiding flag and both child ids from XML
 * attributes. onFinishInflate resolves the children, wires the clicks and caps the lines, and
 * onMeasure records the text's full height and turns toggling on or off. Each click builds a
 * HeightAnimation between collapsedHeight and contentHeight and flips the shared expanded flag.
 */
package ir.zennetro.presentation.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import unnamed.ExpandablePanelLayoutTask;
import unnamed.ExpandablePanelStyleable;

public class ExpandablePanel extends LinearLayout {
    /**
     * Resource ids of the two children, read once from attributes and turned into views in
     * onFinishInflate.
     */
    public final int handleId;
    public final int contentId;

    public ExpandListener expandListener;

    public int animationDuration;
    /**
     * Pixel heights at the two ends of the animation; contentHeight is rewritten on every measure
     * pass, while collapsedHeight stays 0 unless setCollapsedHeight is called.
     */
    public int collapsedHeight;
    public int contentHeight;

    public TextView content;
    public View handle;

    public int collapsedLines;
    /**
     * Direction of the next click's animation; starts false and flips after every click.
     */
    public boolean expanded;
    public boolean autoHideHandle;

    public interface ExpandListener {
        void onExpand(View handle, View content);

        void onCollapse(View handle, View content);
    }

    public ExpandablePanel(Context context) {
        this(context, null);
    }

    public ExpandablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);

        expanded = false;
        collapsedHeight = 0;
        collapsedLines = 0;
        contentHeight = 0;
        animationDuration = 0;
        autoHideHandle = true;

        // A no-op listener lets clicks call it without a null check until setOnExpandListener
        // replaces it.
        expandListener = new EmptyExpandListener();

        final TypedArray a = context.obtainStyledAttributes(attrs, ExpandablePanelStyleable.ExpandablePanel, 0, 0);

        // Defaults when an attribute is absent: 5 lines, 500 ms, and the handle auto-hidden.
        collapsedLines = a.getInteger(ExpandablePanelStyleable.ExpandablePanel_collapsedLines, 5);
        animationDuration = a.getInteger(ExpandablePanelStyleable.ExpandablePanel_animationDuration, 500);
        autoHideHandle = a.getBoolean(ExpandablePanelStyleable.ExpandablePanel_autoHideHandle, true);

        final int handleId = a.getResourceId(ExpandablePanelStyleable.ExpandablePanel_handle, 0);
        // A result of 0 means the attribute was missing or not a resource reference, so
        // construction fails.
        if (handleId == 0) {
            throw new IllegalArgumentException("The handle attribute is required and must refer " + "to a valid child.");
        }

        final int contentId = a.getResourceId(ExpandablePanelStyleable.ExpandablePanel_content, 0);
        if (contentId == 0) {
            throw new IllegalArgumentException("The content attribute is required and must refer " + "to a valid child.");
        }

        this.handleId = handleId;
        this.contentId = contentId;
        a.recycle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Children exist only after inflation finishes, so the ids are resolved here and not in
        // the constructor; an id matching no descendant throws.
        handle = findViewById(handleId);
        if (handle == null) {
            throw new IllegalArgumentException("The handle attribute is must refer to an existing child.");
        }

        // A content child of another view type makes this cast throw ClassCastException.
        content = (TextView) findViewById(contentId);
        if (content == null) {
            throw new IllegalArgumentException("The content attribute must refer to an existing child.");
        }

        handle.setOnClickListener(new HandleClickListener());
        content.setOnClickListener(new HandleClickListener());
        // The panel starts collapsed by capping visible lines, which matches expanded starting
        // false.
        content.setMaxLines(collapsedLines);
        content.post(new ExpandablePanelLayoutTask(this));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A height spec of 0 is UNSPECIFIED mode, so the text measures at its own height for this
        // width, and that height becomes the expanded end of the animation.
        content.measure(widthMeasureSpec, 0);
        contentHeight = content.getMeasuredHeight();
        // if content lines are <= collapsed lines, the handle may be hidden
        // and expanding/collapsing by click is disabled.
        if (content.getLineCount() <= collapsedLines) {
            // INVISIBLE, unlike GONE, keeps the handle's space in the layout.
            if (autoHideHandle)
                handle.setVisibility(View.INVISIBLE);
            content.setClickable(false);
            handle.setClickable(false);
        } else {
            handle.setVisibility(View.VISIBLE);
            content.setClickable(true);
            handle.setClickable(true);
        }

        // Runs last so the panel's own measure sees the handle visibility just set.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
    }

    public void setCollapsedHeight(int collapsedHeight) {
        this.collapsedHeight = collapsedHeight;
    }

    private class HeightAnimation extends Animation {
        public final int startHeight;
        public final int heightDelta;

        public HeightAnimation(int startHeight, int endHeight) {
            this.startHeight = startHeight;
            this.heightDelta = endHeight - this.startHeight;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            // Linear step between the ends: from 100 to 300 at interpolatedTime 0.5 gives 100 +
            // 200 * 0.5 = 200.
            lp.height = (int) (startHeight + heightDelta * interpolatedTime);
            content.setLayoutParams(lp);
        }

        @Override
        public boolean willChangeBounds() {
            // Tells the animation system the view's bounds change on each frame.
            return true;
        }
    }

    private class EmptyExpandListener implements ExpandListener {
        @Override
        public void onExpand(View handle, View content) {
        }

        @Override
        public void onCollapse(View handle, View content) {
        }
    }

    private class HandleClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            Animation animation;
            // When expanded, the text shrinks from contentHeight to collapsedHeight; otherwise it
            // grows the other way.
            if (expanded) {
                animation = new HeightAnimation(contentHeight, collapsedHeight);

                expandListener.onExpand(handle, content);
            } else {
                animation = new HeightAnimation(collapsedHeight, contentHeight);

                expandListener.onCollapse(handle, content);
            }
            animation.setDuration(animationDuration);
            content.startAnimation(animation);

            // Flipped after the animation starts, so the next click runs the opposite direction.
            expanded = !expanded;
        }
    }

    public void setOnExpandListener(final ExpandListener expandListener) {
        this.expandListener = expandListener;
    }
}
