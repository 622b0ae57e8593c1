package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A drag handle at one end of a text selection, shown in a popup window over the page. Its
 * position is kept as [x, line top, line bottom] in window coordinates; the handle hangs below the
 * line bottom with its point at x. Touch drags are passed to a Marker.
 */
public class HandleView extends View {
    public final TextView parent;
    public final Marker listener;
    /** True for the handle at the end of the selection. */
    public final boolean isEnd;
    public final PopupWindow popup;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    /** Width of the handle; the height adds a quarter for the pointer. */
    public final int size;
    public final int height;

    public int x;
    public int top;
    public int bottom;
    public ValueAnimator animator;
    /** Distance from the finger to the handle point, taken at touch down. */
    public int touchOffsetX;
    public int touchOffsetY;

    public HandleView(TextView parent, Marker listener, boolean isEnd) {
        super(parent.getContext());
        this.parent = parent;
        this.listener = listener;
        this.isEnd = isEnd;
        this.size = (int) (22 * parent.getResources().getDisplayMetrics().density);
        this.height = size + size / 4;
        paint.setColor(Color.rgb(41, 128, 185));
        popup = new PopupWindow(this, size, height);
        popup.setClippingEnabled(false);
        popup.setTouchable(true);
        popup.setBackgroundDrawable(null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // a drop: a round grip with a pointer whose tip is at the top centre
        float r = size / 2f;
        float centerY = height - r;
        path.reset();
        path.moveTo(r, 0);
        path.lineTo(r + r * 0.8f, centerY);
        path.lineTo(r - r * 0.8f, centerY);
        path.close();
        canvas.drawPath(path, paint);
        canvas.drawCircle(r, centerY, r, paint);
    }

    /** Height of the handle below the line bottom. */
    public int getArrowHeight() {
        return height;
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    /** Writes [x, line top, line bottom] into position. */
    public void readPosition(int[] position) {
        position[0] = x;
        position[1] = top;
        position[2] = bottom;
    }

    /** Places the handle and shows it. */
    public void setPosition(int x, int top, int bottom) {
        cancelAnimation();
        store(x, top, bottom);
        if (popup.isShowing()) {
            popup.update(popupX(), popupY(), -1, -1);
        } else if (parent.getWindowToken() != null) {
            popup.showAtLocation(parent, 0, popupX(), popupY());
        }
    }

    /** Moves the handle without changing whether it shows. */
    public void moveTo(int x, int top, int bottom) {
        cancelAnimation();
        store(x, top, bottom);
        if (popup.isShowing()) {
            popup.update(popupX(), popupY(), -1, -1);
        }
    }

    /** Slides a showing handle to the new position. */
    public void animateTo(int x, int top, int bottom) {
        cancelAnimation();
        if (!popup.isShowing()) {
            moveTo(x, top, bottom);
            return;
        }
        final int fromX = this.x;
        final int fromBottom = this.bottom;
        final int toX = x;
        final int toBottom = bottom;
        store(x, top, bottom);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(200L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (Float) animation.getAnimatedValue();
                int curX = (int) (fromX + (toX - fromX) * f);
                int curBottom = (int) (fromBottom + (toBottom - fromBottom) * f);
                if (popup.isShowing()) {
                    popup.update(curX - size / 2, curBottom, -1, -1);
                }
            }
        });
        animator.start();
    }

    public void hide() {
        cancelAnimation();
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int[] point = windowPoint(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchOffsetX = point[0] - x;
                touchOffsetY = point[1] - (top + bottom) / 2;
                listener.onHandleDown(this);
                return true;
            case MotionEvent.ACTION_MOVE:
                listener.onHandleMove(this, point[0] - touchOffsetX, point[1] - touchOffsetY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.onHandleUp(this);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** The touch point in the parent window's coordinates. */
    public int[] windowPoint(MotionEvent event) {
        int[] onScreen = new int[2];
        int[] inWindow = new int[2];
        parent.getLocationOnScreen(onScreen);
        parent.getLocationInWindow(inWindow);
        return new int[]{(int) event.getRawX() - (onScreen[0] - inWindow[0]),
                (int) event.getRawY() - (onScreen[1] - inWindow[1])};
    }

    public void store(int x, int top, int bottom) {
        this.x = x;
        this.top = top;
        this.bottom = bottom;
    }

    public int popupX() {
        return x - size / 2;
    }

    public int popupY() {
        return bottom;
    }

    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
